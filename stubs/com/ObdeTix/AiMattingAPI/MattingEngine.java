/* Stand-in for the renamed LanSong AI matting API: the engine (com.ObdeTix.AiMattingAPI.MattingEngine): the native segmentation
   models are not available; the engine only keeps which model (fast or good) is selected and the model paths it was given. */
package com.ObdeTix.AiMattingAPI;

import android.content.Context;

import com.lansosdk.box.LSOLog;

public class MattingEngine {
    private static String[] modelPaths = new String[0];
    private volatile boolean fastMode;
    private int testCount;

    /** The SDK loads its native matting library here; there is none to load in this build. */
    public static void loadNativeLibrary() {
        LSOLog.w("AI matting native library is not available.");
    }

    public static void setModelPaths(Context context, String... paths) { modelPaths = paths.clone(); }

    public static String[] getModelPaths() { return modelPaths.clone(); }

    public void init() {}

    public boolean isFastMode() { return fastMode; }

    /** How many performance test runs were made; the stand-in makes none. */
    public int getTestCount() { return testCount; }

    public void switchToGood() { fastMode = false; }

    public void switchToFast() { fastMode = true; }
}
