package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's analytics SDK, which refuses to start without an app id issued by
 * Facebook and then talks to its servers. It does nothing.
 */
public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
