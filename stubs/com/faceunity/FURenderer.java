/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.FURenderer): the beauty renderer. The native nama library and the authpack licence check stay
   out: initFURenderer never reports the SDK as authorised, so no beauty is drawn: onDrawFrame hands back the input
   texture. Parameter changes are kept. */
package com.faceunity;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FURenderer implements OnFUControlListener {
    private static final String TAG = "FURenderer";
    private static boolean sAuthorised;
    private final Map<String, Object> params = new HashMap<>();
    private final int maxFaces, inputImageOrientation, inputTextureType;
    private boolean beautificationOn;

    /**
     * Unlike the SDK's renderer, this loads no native library and checks no licence: it only
     * clears the flag and logs.
     */
    public static void initFURenderer(Context context) {
        sAuthorised = false;
        Log.w(TAG, "initFURenderer: FaceUnity nama library and authpack not present, beauty is off");
    }

    public static boolean isAuthorised() { return sAuthorised; }

    /**
     * The Builder's context is not kept; the SDK's renderer uses its context to load the beauty
     * bundles.
     */
    private FURenderer(Builder b) {
        maxFaces = b.maxFaces;
        inputImageOrientation = b.inputImageOrientation;
        inputTextureType = b.inputTextureType;
    }

    /**
     * Empty here, while the SDK's renderer creates its beauty items on this call.
     */
    public void onSurfaceCreated() { }

    /**
     * Empty here, while the SDK's renderer releases its items on this call.
     */
    public void onSurfaceDestroyed() { }

    /** the texture to show: the input one, as nothing is rendered */
    public int onDrawFrame(int texId, int width, int height) { return texId; }

    @Override
    public void setBeautificationOn(boolean on) { beautificationOn = on; }

    public Object getParam(String key) { return params.get(key); }

    /**
     * The SDK's renderer hands each of these values to its beauty item on the GL thread, but this
     * stub only stores them in params, where getParam reads them back.
     */
    @Override public void onFilterNameSelected(String filterName) { params.put("filter_name", filterName); }

    @Override public void onFilterLevelSelected(float level) { params.put("filter_level", level); }

    @Override public void onBlurLevelSelected(float level) { params.put("blur_level", level); }

    @Override public void onColorLevelSelected(float level) { params.put("color_level", level); }

    @Override public void onRedLevelSelected(float level) { params.put("red_level", level); }

    @Override public void onSharpenLevelSelected(float level) { params.put("sharpen", level); }

    @Override public void onEyeBrightSelected(float level) { params.put("eye_bright", level); }

    @Override public void onToothWhitenSelected(float level) { params.put("tooth_whiten", level); }

    @Override public void setRemovePouchStrength(float strength) { params.put("remove_pouch_strength", strength); }

    @Override public void setRemoveNasolabialFoldsStrength(float strength) { params.put("remove_nasolabial_folds_strength", strength); }

    @Override public void onEyeEnlargeSelected(float level) { params.put("eye_enlarging", level); }

    @Override public void onCheekThinningSelected(float level) { params.put("cheek_thinning", level); }

    @Override public void onCheekNarrowSelected(float level) { params.put("cheek_narrow", level); }

    @Override public void onCheekSmallSelected(float level) { params.put("cheek_small", level); }

    @Override public void onCheekVSelected(float level) { params.put("cheek_v", level); }

    @Override public void setCheekbonesIntensity(float intensity) { params.put("intensity_cheekbones", intensity); }

    @Override public void setLowerJawIntensity(float intensity) { params.put("intensity_lower_jaw", intensity); }

    @Override public void onEyeCircleSelected(float level) { params.put("intensity_eye_circle", level); }

    @Override public void onIntensityChinSelected(float level) { params.put("intensity_chin", level); }

    @Override public void onIntensityForeheadSelected(float level) { params.put("intensity_forehead", level); }

    @Override public void onIntensityNoseSelected(float level) { params.put("intensity_nose", level); }

    @Override public void onIntensityMouthSelected(float level) { params.put("intensity_mouth", level); }

    @Override public void setCanthusIntensity(float intensity) { params.put("intensity_canthus", intensity); }

    @Override public void setEyeSpaceIntensity(float intensity) { params.put("intensity_eye_space", intensity); }

    @Override public void setEyeRotateIntensity(float intensity) { params.put("intensity_eye_rotate", intensity); }

    @Override public void setLongNoseIntensity(float intensity) { params.put("intensity_long_nose", intensity); }

    @Override public void setPhiltrumIntensity(float intensity) { params.put("intensity_philtrum", intensity); }

    @Override public void setSmileIntensity(float intensity) { params.put("intensity_smile", intensity); }

    public static class Builder {
        /**
         * Stored but never read by this stub.
         */
        private final Context context;
        private int maxFaces = 1, inputImageOrientation, inputTextureType;

        public Builder(Context context) { this.context = context; }

        public Builder maxFaces(int maxFaces) { this.maxFaces = maxFaces; return this; }

        public Builder inputImageOrientation(int orientation) { this.inputImageOrientation = orientation; return this; }

        public Builder inputTextureType(int type) { this.inputTextureType = type; return this; }

        public FURenderer build() { return new FURenderer(this); }
    }
}
