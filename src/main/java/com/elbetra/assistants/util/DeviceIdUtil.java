package com.elbetra.assistants.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.elbetra.assistants.MyApp;

public class DeviceIdUtil {
    private static String cachedDeviceId;

    static {
        String cacheFilePath = MyApp.appContext.getCacheDir().getAbsolutePath() + "/deviceId.txt";
        cachedDeviceId = "";
    }

    /**
     * Resolves the id once per process. Any non-empty result is cached in memory and returned on
     * every later call.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }

        try {
            // The order of sources is: the stored preference, then DeviceUtils.getAndroidID(), then DeviceInfoUtil. A
            // value found in a later source is persisted so it wins on the next start.
            String deviceId = (String) PrefsStore.getValue("iphone_mac_address", "");

            // an all-zero id is replaced by a time-based one
            if (!TextUtils.isEmpty(deviceId)) {
                if ("000000000000000".equals(deviceId)) {
                    deviceId = System.nanoTime() + "";
                    PrefsStore.putValue("iphone_mac_address", deviceId);
                }
            } else {
                deviceId = DeviceUtils.getAndroidID();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceInfoUtil.getDeviceId(context);
                }
                if ("000000000000000".equals(deviceId)) {
                    deviceId = System.nanoTime() + "";
                }
                PrefsStore.putValue("iphone_mac_address", deviceId);
            }

            cachedDeviceId = deviceId;
        } catch (Exception e) {
            cachedDeviceId = DeviceUtils.getAndroidID();
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = DeviceInfoUtil.getDeviceId(context);
            }
        }
        return cachedDeviceId;
    }
}
