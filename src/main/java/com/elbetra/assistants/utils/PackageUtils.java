package com.elbetra.assistants.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * This app's version.
 */
public class PackageUtils {

    /** The version code; 0 when it can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (int) pi.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /** {versionCode, versionName} of the app; {"0", ""} when they can't be read. */
    public static String[] getWSBabyVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new String[]{String.valueOf(pi.getLongVersionCode()), pi.versionName == null ? "" : pi.versionName};
        } catch (Exception e) {
            return new String[]{"0", ""};
        }
    }
}
