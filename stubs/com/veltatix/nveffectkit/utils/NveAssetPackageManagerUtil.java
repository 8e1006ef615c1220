/* Stand-in for the Meishe NvEffectKit package installer (com.veltatix.nveffectkit.utils.NveAssetPackageManagerUtil):
   installing an effect package checks its .lic in the native SDK, which is not present, so no package installs and
   the answer is always the empty package id. */
package com.veltatix.nveffectkit.utils;

public class NveAssetPackageManagerUtil {
    public static String installFxPackage(String packagePath, String licPath, int type) {
        NveLog.e("NveAssetPackageManagerUtil", "installFxPackage: not installed (no native SDK): " + packagePath);
        return "";
    }
}
