/*
 * Builds device parameters for the current user, adds the device token, stores the token in the
 * UserInfo preferences and posts the parameters under the given event name.
 */
package unnamed;

import com.udemy.android.UdemyApplication;
import com.udemy.android.helper.AnalyticsHelper;
import com.udemy.android.helper.L;

import org.json.JSONObject;

public class DeviceRegistrationTask implements Runnable {
    final UdemyApplication application;
    final String deviceToken;
    final String eventName;

    public DeviceRegistrationTask(UdemyApplication application, String deviceToken, String eventName) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.eventName = eventName;
    }

    public void run() {
        try {
            // The user id string is passed only when both a user and its id exist; otherwise null
            // is passed.
            JSONObject deviceJson = AnalyticsHelper.getDeviceParameters(UdemyApplication.getUser(application) == null || UdemyApplication.getUser(application).getId() == null ? null : UdemyApplication.getUser(application).getId().toString());
            deviceJson.put("deviceToken", deviceToken);
            // commit() writes synchronously, so the token is saved before the post starts.
            application.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).edit().putString("com.udemy.android.sa.howToInvestInTheStoc.device_token", deviceToken).commit();
            UdemyApplication.postDeviceParameters(application, eventName, deviceJson);
        } catch (Throwable e) {
            L.e(e);
        }
    }
}
