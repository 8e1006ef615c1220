package com.zenbetix.theme.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Phone-manager settings that keep the app running in the background.
 */
public class MobileButlerUtil {

    /**
     * Whether the system's battery optimisation leaves this app alone.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
