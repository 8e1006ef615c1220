/* Stand-in for the Meishe NvEffectKit GL helper (com.veltatix.nveffectkit.utils.EGLHelper): no GL context is made
   here, so there is no GL error to read; the check only logs the step. */
package com.veltatix.nveffectkit.utils;

public class EGLHelper {
    public static void checkGlError(String op) { NveLog.d("EGLHelper", "checkGlError: " + op); }
}
