/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsAssetPackageManager): asset packages; none can be installed without
   the native SDK, so an AR scene package has no prompt. */
package com.meicam.sdk;

public class NvsAssetPackageManager {
    public String getARSceneAssetPackagePrompt(String packageId) { return ""; }
}
