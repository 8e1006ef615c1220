/* Stand-in for the LanSong video SDK's log helper (com.lansosdk.box.LSOLog), used by both SDK copies: logs through android.util.Log. */
package com.lansosdk.box;

import android.util.Log;

public class LSOLog {
    private static final String TAG = "LanSongSDK";
    private static boolean debug = true;

    public static void setDebugEnable(boolean enable) { debug = enable; }

    public static boolean isDebugOut() { return debug; }

    public static void d(String msg) { if (debug) Log.d(TAG, String.valueOf(msg)); }

    public static void i(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public static void w(String msg) { Log.w(TAG, String.valueOf(msg)); }

    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void e(String msg, Throwable t) { Log.e(TAG, String.valueOf(msg), t); }
}
