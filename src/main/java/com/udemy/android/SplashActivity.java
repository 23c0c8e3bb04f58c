/*
 * Splash screen: on create it reads whether a logged-out start is allowed and requests the current
 * visit, and on each resume it schedules SplashActivityRunnable 1.5 s later. visible is true only
 * between onResume and onPause, and open() starts the next screen and finishes this one.
 */
package com.udemy.android;

import android.app.Activity;
import android.content.Intent;
import android.os.*;

import com.udemy.android.job.SetupVisitJob;

import unnamed.SplashActivityRunnable;

public class SplashActivity extends Activity {
    public UdemyApplication application;
    public boolean allowsLoggedOutStart;
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (UdemyApplication) getApplication();
        // Defaults to true, so an intent without this extra allows a logged-out start.
        allowsLoggedOutStart = getIntent().getBooleanExtra("allowsLoggedOutStart", true);
        new SetupVisitJob(application).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // Each resume posts another run, so a pause and resume queues a second one.
        new Handler().postDelayed(new SplashActivityRunnable(this), 1500);
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    public boolean isVisible() { return visible; }

    public static void startLoggedOut(SplashActivity activity) { open(activity, MainActivity.class); }

    public static void startLogin(SplashActivity activity) { open(activity, LoginActivity.class); }

    /**
     * finish() after startActivity takes the splash off the back stack, so Back from the new
     * screen does not return to it.
     */
    public static void open(SplashActivity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
