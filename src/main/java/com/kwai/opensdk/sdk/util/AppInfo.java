/*
 * Maps each of the two known app keys to that app's package name or openapi scheme URL; any other
 * key, including null, gives null.
 */
package com.kwai.opensdk.sdk.util;

public class AppInfo {

    public static String getPackageName(String appName) {
        String packageName = null;
        // Calling equals on the literal keeps a null appName from throwing.
        if ("kwai_app".equals(appName)) {
            packageName = "com.smile.gifmaker";
        }else if("nebula_app".equals(appName)) {
            packageName = "com.kuaishou.nebula";
        }
        return packageName;
    }

    public static String getSchemeUrl(String appName) {
        String schemeUrl = null;
        if ("kwai_app".equals(appName)) {
            schemeUrl = "kwai://openapi";
        } else if("nebula_app".equals(appName)) {
            schemeUrl = "ksnebula://openapi";
        }
        return schemeUrl;
    }

}
