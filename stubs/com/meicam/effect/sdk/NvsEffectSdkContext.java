/* Stand-in for the Meishe effect SDK (com.meicam.effect.sdk.NvsEffectSdkContext): the SDK context, made once by init;
   it creates parameter-holding video effects and a render core. The licence check stays in force: no licence is
   ever reported valid (isSdkAuthorised, functionalityAuthorised are false) and no AR module is present. */
package com.meicam.effect.sdk;

import android.content.Context;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsRational;

public class NvsEffectSdkContext {
    private static NvsEffectSdkContext instance;
    private final Context context;
    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();

    private NvsEffectSdkContext(Context context) { this.context = context; }

    public static synchronized NvsEffectSdkContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null) instance = new NvsEffectSdkContext(context.getApplicationContext());
        return instance;
    }

    public static synchronized NvsEffectSdkContext getInstance() { return instance; }

    public static synchronized void close() { instance = null; }

    public boolean isSdkAuthorised() { return false; }

    public static boolean functionalityAuthorised(String functionality) { return false; }

    /** 1 when the AR module is present; it is not */
    public static int hasARModule() { return 0; }

    public static void closeHumanDetection() { }

    /** 0 low, 1 middle, 2 high; this device is taken as middle */
    public int getDeviceCpuLevel() { return 1; }

    public NvsAssetPackageManager getAssetPackageManager() { return assetPackageManager; }

    /** by built-in name; a name that is a package id (UUID-like, 36 chars) makes a package effect */
    public NvsVideoEffect createVideoEffect(String fxName, NvsRational aspectRatio) {
        if (fxName == null || fxName.isEmpty()) return null;
        boolean isPackage = fxName.length() == 36 && fxName.chars().filter(c -> c == '-').count() == 4;
        return isPackage ? new NvsVideoEffect("", fxName) : new NvsVideoEffect(fxName, "");
    }

    public NvsEffectRenderCore createEffectRenderCore() { return new NvsEffectRenderCore(); }
}
