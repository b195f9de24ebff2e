package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for Facebook's app event logging (see FacebookSdk). It sends nothing.
 */
public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
