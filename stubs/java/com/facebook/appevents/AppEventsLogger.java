package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for Facebook's app event logger: there is no server to log to, so nothing is sent.
 */
public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
