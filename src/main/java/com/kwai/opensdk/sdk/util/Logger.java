/*
 * Writes debug logs only when the level is at least 1, and error logs only at 4 or more; the level
 * starts at 0.
 */
package com.kwai.opensdk.sdk.util;

import android.util.Log;

public class Logger {

    private static int logLevel = 0;

    public static void debug(String tag, String msg) {
        if (getLogLevel() >= 1)
            Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (getLogLevel() >= 4)
            Log.e(tag, msg);
    }

    public static int getLogLevel() {
        return logLevel;
    }

}
