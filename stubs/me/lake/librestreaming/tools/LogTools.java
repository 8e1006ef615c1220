/* Stand-in for librestreaming (me.lake.librestreaming.tools.LogTools): the library's log switch and log calls. */
package me.lake.librestreaming.tools;

import android.util.Log;

public class LogTools {
    private static final String TAG = "RESLog";
    private static volatile boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void d(String msg) {
        if (enableLog) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (enableLog) Log.e(TAG, msg);
    }
}
