/*
 * Reads a string or int from a Bundle without throwing. A null bundle returns null or the caller's
 * default. An exception during the read does the same and is logged through Logger at error level.
 */
package com.kwai.opensdk.sdk.util;

import android.os.Bundle;

public class BundleUtils {

    public static String getStringExtra(Bundle bundle, String key) {
        String result = null;
        if (bundle != null) {
            try {
                result = bundle.getString(key);
            } catch (Exception e) {
                Logger.error("KwaiOpenSdk", "getStringExtra exception:" + e.getMessage());
                result = null;
            }
        }
        return result;
    }

    public static int getIntExtra(Bundle bundle, String key, int defaultValue) {
        int result = defaultValue;
        if (bundle != null) {
            try {
                // A missing key also yields defaultValue through getInt's own default.
                result = bundle.getInt(key, defaultValue);
            } catch (Exception e) {
                Logger.error("KwaiOpenSdk", "getIntExtra exception:" + e.getMessage());
                result = defaultValue;
            }
        }
        return result;
    }

}
