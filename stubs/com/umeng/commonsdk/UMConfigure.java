/* Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): analytics set-up, not rebuilt; keeps the settings it is given. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static String appKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        if (logEnabled) {
            Log.d("UMConfigure", "init appKey=" + key + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
