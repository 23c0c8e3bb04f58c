/*
 * Takes the registration_id extra from a received broadcast and starts a new thread running
 * DeviceRegistrationTask with the application and the event name device_registered.
 */
package com.udemy.android;

import android.content.*;

import unnamed.DeviceRegistrationTask;

public class DeviceRegistrationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new DeviceRegistrationTask((UdemyApplication) context.getApplicationContext(), intent.getStringExtra("registration_id"), "device_registered")).start();
    }
}
