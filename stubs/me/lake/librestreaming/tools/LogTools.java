/* Stand-in for librestreaming (me.lake.librestreaming): the library's switchable log. */
package me.lake.librestreaming.tools;

import android.util.Log;

public class LogTools {
    private static final String TAG = "RESLog";
    private static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void d(String content) {
        if (enableLog) Log.d(TAG, content);
    }

    public static void e(String content) {
        if (enableLog) Log.e(TAG, content);
    }
}
