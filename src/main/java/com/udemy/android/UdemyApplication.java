/*
 * Holds process-wide state: onCreate stores the static instance and builds a Retrofit API proxy.
 * The proxy's endpoint comes from the api.url system property, and its interceptor adds the token
 * headers. user holds the fetched account, and preference writes go to the private UserInfo file.
 */
package com.udemy.android;

import android.app.Application;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.*;

import org.json.JSONObject;

import retrofit.*;
import retrofit.http.*;
import retrofit.mime.TypedString;

public class UdemyApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    static UdemyApplication instance;
    public String mLoggedUserEmail;
    public User user;
    public API api;

    /**
     * In Retrofit 1, methods with a return type run on the calling thread and throw RetrofitError
     * on failure, while the void method with a Callback returns at once and reports later.
     */
    public interface API {
        @GET("/users/me") User getMe();

        @GET("/visits/current") void getVisit(Callback<Visit> callback);

        @POST("/devices") Object postDevice(@Query("event") String eventName, @Body TypedString device);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = new RestAdapter.Builder().setEndpoint(System.getProperty("api.url")).setRequestInterceptor(new UdemyAPIRequestInterceptor()).build().create(API.class);
    }

    public static UdemyApplication getInstance() { return instance; }

    public static User getUser(UdemyApplication application) { return application.user; }

    public boolean isUfbApp() { return false; }

    /**
     * The key is stored exactly as given. apply() updates memory at once and writes to disk later,
     * and a null value removes the key.
     */
    public void addToSharedPref(String key, String value) {
        getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Blocks the calling thread until the POST ends. The event goes into the query string and the
     * JSON text becomes the body.
     */
    public static void postDeviceParameters(UdemyApplication application, String eventName, JSONObject json) {
        application.api.postDevice(eventName, new TypedString(json.toString()));
    }
}
