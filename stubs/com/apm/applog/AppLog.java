/* Stand-in for ByteDance AppLog (com.apm.applog.AppLog): an analytics service, not rebuilt; keeps its id switches. */
package com.apm.applog;

public class AppLog {
    private static volatile boolean androidIdEnabled = true;
    private static volatile boolean oaIdEnabled = true;

    public static void setAndroidIdEnabled(boolean enabled) {
        androidIdEnabled = enabled;
    }

    public static void setOAIdEnabled(boolean enabled) {
        oaIdEnabled = enabled;
    }

    public static boolean isAndroidIdEnabled() {
        return androidIdEnabled;
    }

    public static boolean isOAIdEnabled() {
        return oaIdEnabled;
    }
}
