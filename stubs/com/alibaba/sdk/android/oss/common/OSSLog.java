/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.OSSLog): the SDK's log switch and log call. */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    private static final String TAG = "OSS-Android-SDK";
    private static volatile boolean enableLog;

    public static void enableLog() {
        enableLog = true;
    }

    public static void disableLog() {
        enableLog = false;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void logDebug(String msg) {
        if (enableLog) {
            Log.d(TAG, msg);
        }
    }
}
