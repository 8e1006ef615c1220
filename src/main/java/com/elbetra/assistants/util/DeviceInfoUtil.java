package com.elbetra.assistants.util;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id for when the system gives none (no ANDROID_ID): derived from the build's fixed
 * fields, so it stays the same across installs on one device model and build.
 */
public class DeviceInfoUtil {

    public static String getDeviceId(Context context) {
        String seed = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.PRODUCT + Build.BOARD
                + Build.HARDWARE + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
