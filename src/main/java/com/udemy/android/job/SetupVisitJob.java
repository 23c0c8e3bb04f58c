/*
 * Requests the current visit, handing the result to a SetupVisitCallback that wraps this job.
 * Separately, it records in the UserInfo preferences the time the visit was last refreshed.
 */
package com.udemy.android.job;

import com.udemy.android.UdemyApplication;

import unnamed.SetupVisitCallback;

public class SetupVisitJob {
    public final UdemyApplication application;

    public SetupVisitJob(UdemyApplication application) { this.application = application; }

    /**
     * Returns at once; the callback gets the answer later.
     */
    public void run() { application.api.getVisit(new SetupVisitCallback(this)); }

    public static void updateVisitRefreshTimer(UdemyApplication application) {
        // Stores wall-clock milliseconds.
        application.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).edit().putLong("com.udemy.android.sa.howToInvestInTheStoc.visit_refreshed_at", System.currentTimeMillis()).apply();
    }
}
