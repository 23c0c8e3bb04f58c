/*
 * Decides where the splash screen goes when it runs. If the activity is still visible and a bearer
 * token is stored, it restores the token and the user email into shared state and starts a
 * UserInfoFetchTask. Otherwise it clears both and starts either a logged-out session or the login
 * screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.udemy.android.SplashActivity;
import com.udemy.android.UdemyApplication;
import com.udemy.android.client.helper.UdemyAPIConstants;

public class SplashActivityRunnable implements Runnable {

    final SplashActivity activity;

    public SplashActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Nothing happens once the activity is no longer visible, so a hidden splash starts no
        // navigation.
        if (activity.isVisible()) {
            final SharedPreferences sharedPreferences = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            // The presence of the key, not its value, decides the logged-in path.
            if (sharedPreferences.contains("com.udemy.android.sa.howToInvestInTheStoc.user.bearer_token")) {
                UdemyAPIConstants.bearerToken = sharedPreferences.getString("com.udemy.android.sa.howToInvestInTheStoc.user.bearer_token", null);
                activity.application.mLoggedUserEmail = sharedPreferences.getString("com.udemy.android.sa.howToInvestInTheStoc.user.logged_in_user_email", null);
                new UserInfoFetchTask(this, activity).execute();
            } else {
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // No stored login: start without one only when allowed and no logged in user is required.
                if (activity.allowsLoggedOutStart && !sharedPreferences.getBoolean("deeplink_needs_logged_in_user", false) && !activity.application.isUfbApp()) {
                    SplashActivity.startLoggedOut(activity);
                } else {
                    SplashActivity.startLogin(activity);
                }
            }
        }
    }
}
