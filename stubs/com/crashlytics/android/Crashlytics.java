package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit handed to Fabric.with; the crash-reporting service is not
 * served here and nothing is reported.
 */
public class Crashlytics {
}
