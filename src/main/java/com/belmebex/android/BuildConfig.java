package com.belmebex.android;

/**
 * Build constants of the app, in the form the Android build writes them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.belmebex.android";
    public static final int VERSION_CODE = 220;
}
