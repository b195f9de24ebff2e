package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, a crash-reporting service that is not served here. It starts nothing and
 * reports nothing; it only lets PlayerCreationActivity run.
 */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
