/* Stand-in for the iFlytek ys API-level helper (com.iflytek.ys.core.util.system.ApiVersionUtils). */
package com.iflytek.ys.core.util.system;

import android.os.Build;

public class ApiVersionUtils {
    public static boolean hasM() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
}
