/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsAssetPackageManager): asset packages. Installing one checks its .lic
   in the native SDK, which is not present, so none installs (error code 1, no package id) and an AR scene package
   has no prompt. */
package com.meicam.sdk;

public class NvsAssetPackageManager {
    public static final int ASSET_PACKAGE_MANAGER_ERROR_NAME = 1;

    public int installAssetPackage(String packagePath, String licPath, int type, boolean synchronous, StringBuilder packageId) {
        return ASSET_PACKAGE_MANAGER_ERROR_NAME;
    }

    public int upgradeAssetPackage(String packagePath, String licPath, int type, boolean synchronous, StringBuilder packageId) {
        return ASSET_PACKAGE_MANAGER_ERROR_NAME;
    }

    public String getARSceneAssetPackagePrompt(String packageId) { return ""; }
}
