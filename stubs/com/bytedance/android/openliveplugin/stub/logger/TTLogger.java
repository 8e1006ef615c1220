/* Stand-in for the ByteDance open-live plugin (com.bytedance.android.openliveplugin.stub.logger.TTLogger): logs. */
package com.bytedance.android.openliveplugin.stub.logger;

import android.util.Log;

public class TTLogger {
    private static final String TAG = "TTLogger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
