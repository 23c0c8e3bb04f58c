/*
 * Builds device parameters as JSON: the given user id, Build.MODEL and Build.VERSION.RELEASE, in
 * that key order.
 */
package com.udemy.android.helper;

import android.os.Build;

import org.json.*;

public class AnalyticsHelper {
    public static JSONObject getDeviceParameters(String userId) throws JSONException {
        return new JSONObject().put("userId", userId).put("model", Build.MODEL).put("osVersion", Build.VERSION.RELEASE);
    }
}
