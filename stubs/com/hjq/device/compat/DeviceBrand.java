/* Stand-in for DeviceCompat (com.hjq.device.compat.DeviceBrand): tells the phone maker from Build.MANUFACTURER and Build.BRAND. */
package com.hjq.device.compat;

import android.os.Build;

public class DeviceBrand {

    private static boolean is(String... names) {
        for (String n : names) {
            if (n.equalsIgnoreCase(Build.MANUFACTURER) || n.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /** Xiaomi, including its Redmi and POCO brands. */
    public static boolean isXiaoMi() {
        return is("xiaomi", "redmi", "poco");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    /** vivo, including its iQOO brand. */
    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    public static boolean isRealMe() {
        return is("realme");
    }
}
