/* Stand-in for the Meishe NvEffectKit log (com.veltatix.nveffectkit.utils.NveLog): writes to android.util.Log. */
package com.veltatix.nveffectkit.utils;

import android.util.Log;

public class NveLog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
