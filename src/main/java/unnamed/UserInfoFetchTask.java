/*
 * Fetches the current user off the main thread, then routes the splash. On success it stores the
 * user and opens MainActivity. On any RetrofitError it removes the saved bearer token and runs the
 * given SplashActivityRunnable again.
 */
package unnamed;

import android.os.AsyncTask;

import com.udemy.android.*;
import com.udemy.android.dao.model.User;

import retrofit.RetrofitError;

public class UserInfoFetchTask extends AsyncTask<Void, Void, User> {
    final SplashActivityRunnable runnable;
    final SplashActivity activity;

    public UserInfoFetchTask(SplashActivityRunnable runnable, SplashActivity activity) {
        this.runnable = runnable;
        this.activity = activity;
    }

    @Override
    protected User doInBackground(Void... params) {
        try {
            return activity.application.api.getMe();
        } catch (RetrofitError e) {
            // A non-2xx answer such as 401, or a network failure, arrives here as a RetrofitError
            // and becomes null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(User user) {
        // onPostExecute runs on the main thread, so opening a screen here is allowed.
        if (user != null) {
            activity.application.user = user;
            SplashActivity.open(activity, MainActivity.class);
        } else {
            // The full key is passed, and a null value removes it from the preferences.
            activity.application.addToSharedPref("com.udemy.android.sa.howToInvestInTheStoc.user.bearer_token", null);
            runnable.run();
        }
    }
}
