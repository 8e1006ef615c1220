/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.log.DYLogger): writes to android.util.Log. */
package com.bytedance.android.dy.sdk.api.log;

import android.util.Log;

/**
 * Null messages are logged as the text null.
 */
public class DYLogger {
    private static final String TAG = "DYLogger";

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
