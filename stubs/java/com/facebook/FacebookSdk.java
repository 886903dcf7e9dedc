package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry point: it only keeps the application context.
 */
public class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
