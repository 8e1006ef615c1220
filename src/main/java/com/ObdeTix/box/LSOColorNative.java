/*
 * Loads the native pixel library on first use and exposes its green screen matting calls as static
 * methods. The calls come in two kinds. Threshold defaults and range bounds take no handle.
 * Per-task getters and setters take the handle returned by setupModel. Each Java getter only
 * forwards to the native call of the matching name. LSOGreenMatting drives a task in this order:
 * setupModel, then loadModelPath and setupModel2, then the setters, then mattingOneFrame for each
 * frame, and finally releaseModelOnGPU.
 */
package com.ObdeTix.box;

/**
 * Internal 抠图相关参数. {@link LSOGreenMatting}
 *
 */
public class LSOColorNative {
    static {
        // If the library cannot be found, class initialization fails with UnsatisfiedLinkError, so
        // none of the methods here can be reached.
        System.loadLibrary("VisionSDKPixel");
    }

    /**
     * 绿幕抠图的默认等级.
     *
     * @return 默认等级.
     */
    public static int getGreenMattingDefaultLevel() {
        // The default level is read from native code on each call; it is not cached on the Java
        // side.
        return greenMattingLevelDefault();
    }

    public static float getGreenMinStart() {
        return greenMinStart();
    }

    public static native float blueMaxDefault();

    public static native float blueMaxEnd();

    public static native float blueMaxStart();

    public static native float blueMinDefault();

    public static native float blueMinEnd();

    public static native float blueMinStart();

    public static float getGreenMinEnd() {
        return greenMinEnd();
    }

    public static float getGreenMinDefault() {
        return greenMinDefault();
    }

    public static float getGreenMaxStart() {
        return greenMaxStart();
    }

    public static float getGreenMaxEnd() {
        return greenMaxEnd();
    }

    public static float getGreenMaxDefault() {
        return greenMaxDefault();
    }

    /**
     * Per-task getters take the handle from setupModel, unlike the default and range queries,
     * which take no handle.
     */
    public static native float getBlueMaxThreshold(long paramLong);

    public static native float getBlueMinThreshold(long paramLong);

    public static native float getGreenMaxThreshold(long paramLong);

    public static native float getGreenMinThreshold(long paramLong);

    public static native float getHardWareSimilarityPercent(long paramLong);

    public static native float getHardWareSmoothnessPercent(long paramLong);

    public static native float getRedMaxThreshold(long paramLong);

    public static native float getRedMinThreshold(long paramLong);

    public static native int greenMattingLevelDefault();

    public static native float greenMaxDefault();

    public static native float greenMaxEnd();

    public static native float greenMaxStart();

    public static native float greenMinDefault();

    public static native float greenMinEnd();

    public static native float greenMinStart();

    public static float getBlueMinStart() {
        return blueMinStart();
    }

    public static float getBlueMinEnd() {
        return blueMinEnd();
    }

    public static float getBlueMinDefault() {
        return blueMinDefault();
    }

    public static float getBlueMaxStart() {
        return blueMaxStart();
    }

    public static float getBlueMaxEnd() {
        return blueMaxEnd();
    }

    /**
     * LSOGreenMatting passes the four paths of the asset files it copied to app storage, and only
     * when every copy succeeded.
     */
    public static native void loadModelPath(String model1, String libV30, String libV20, String model2);

    public static float getBlueMaxDefault() {
        return blueMaxDefault();
    }

    /**
     * Runs matting on one GL texture of the given size for the task. LSOGreenMatting returns the
     * int result unchanged to its caller as the output texture id.
     */
    public static native int mattingOneFrame(long taskHandle, int frameWidth, int frameHeight, int textureID);

    public static float getRedMinStart() {
        return redMinStart();
    }

    public static float getRedMinEnd() {
        return redMinEnd();
    }

    public static float getRedMinDefault() {
        return redMinDefault();
    }

    public static float getRedMaxStart() {
        return redMaxStart();
    }

    public static float getRedMaxEnd() {
        return redMaxEnd();
    }

    public static native float redMaxDefault();

    public static native float redMaxEnd();

    public static native float redMaxStart();

    public static native float redMinDefault();

    public static native float redMinEnd();

    public static native float redMinStart();

    /**
     * LSOGreenMatting calls this once and then sets its handle to 0, so the same handle is not
     * passed here again.
     */
    public static native void releaseModelOnGPU(long taskHandle);

    public static float getRedMaxDefault() {
        return redMaxDefault();
    }

    /**
     * bmpData holds width*height*4 bytes, built from an ARGB_8888 bitmap by the callers in
     * LSOGreenMatting.
     */
    public static native void setBackGroundARGB(long taskHandle, int bmpWidth, int bmpHeight, byte[] bmpData);

    public static native void setBlueMaxThreshold(long taskHandle, float blueMax);

    public static native void setBlueMinThreshold(long taskHandle, float blueMin);

    public static native void setGreenMattingType(long taskHandle, int type);

    public static native void setGreenMaxThreshold(long taskHandle, float greenMax);

    public static native void setGreenMinThreshold(long taskHandle, float greenMin);

    public static native void setHardWareSimilarityPercent(long taskHandle, float hardWareSimilarityPercent);

    public static native void setHardWareSmoothnessPercent(long taskHandle, float hardWareSmoothnessPercent);

    public static native void setHardWareSpillEnable(long taskHandle, boolean enable);

    /**
     * These are the four edges of the hold rectangle; LSOGreenMatting passes 0 for all four to
     * cancel it.
     */
    public static native void setMattingHoldRectPercent(long taskHandle, float cutterLeft, float cutterTop,
                                                        float cutterRight, float cutterBottom);

    public static native void setMattingLevel(long taskHandle, int level);

    public static native void setRedMaxThreshold(long taskHandle, float redMax);

    public static native void setRedMinThreshold(long taskHandle, float redMin);

    public static native void setUsingHardWareAlg(long taskHandle, boolean useHardWare);

    /**
     * Returns the task handle that every per-task call in this class takes; LSOGreenMatting calls
     * it from its constructor.
     */
    public static native long setupModel();

    /**
     * In LSOGreenMatting.copyModels this is called after loadModelPath and before the matting type
     * and level are sent again.
     */
    public static native void setupModel2(long taskHandle);

}
