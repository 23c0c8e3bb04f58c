/*
 * Activity with no behaviour of its own; the splash opens it after a user fetch succeeds.
 */
package com.udemy.android;

import android.app.Activity;

public class MainActivity extends Activity {
}
