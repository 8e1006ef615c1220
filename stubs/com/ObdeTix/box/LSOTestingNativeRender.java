/* Stand-in for the renamed LanSong native layer renderer (com.ObdeTix.box.LSOTestingNativeRender): the native library is not
   available, so each layer handle keeps its settings in memory (pushed size, scale, position, rotation, mirror, crop,
   matting thresholds) and the getters read them back; nothing is drawn. */
package com.ObdeTix.box;

import java.util.HashMap;
import java.util.Map;

public class LSOTestingNativeRender {
    private static final class State {
        int width, height, scaleType, positionType, mattingLevel = 50, greenMattingType;
        float scaleW, scaleH, posX, posY, rotation;
        float greenMin, greenMax, blueMin, blueMax, redMin, redMax;
        boolean enable = true, holdSameSize, mirrorX, mirrorY, hardWareAlg;
        int[] crop = new int[4];
    }

    private static final Map<Long, State> layers = new HashMap<>();

    private static synchronized State of(long handle) {
        State s = layers.get(handle);
        if (s == null) layers.put(handle, s = new State());
        return s;
    }

    private static void pushed(long h, int width, int height) {
        State s = of(h);
        s.width = width;
        s.height = height;
        if (s.scaleW == 0) {
            s.scaleW = width;
            s.scaleH = height;
        }
    }

    public static void layerPushTexture(long h, int textureId, int width, int height, int type) { pushed(h, width, height); }

    public static void layerPushData(long h, byte[] data, int width, int height, int format, int flags) { pushed(h, width, height); }

    public static int getOriginalWidth(long h) { return of(h).width; }

    public static int getOriginalHeight(long h) { return of(h).height; }

    public static void setHoldSameSizeFlag(long h, boolean v) { of(h).holdSameSize = v; }

    public static boolean isHoldSameSizeFlag(long h) { return of(h).holdSameSize; }

    public static void setEnable(long h, boolean v) { of(h).enable = v; }

    public static boolean isEnable(long h) { return of(h).enable; }

    public static void setRotation(long h, float angle) { of(h).rotation = angle; }

    public static float getRotation(long h) { return of(h).rotation; }

    public static void setMirrorXY(long h, boolean x, boolean y) {
        of(h).mirrorX = x;
        of(h).mirrorY = y;
    }

    public static boolean isMirrorX(long h) { return of(h).mirrorX; }

    public static boolean isMirrorY(long h) { return of(h).mirrorY; }

    public static void setScaleType(long h, int type) { of(h).scaleType = type; }

    public static void setScaledValue(long h, float w, float hgt) {
        of(h).scaleW = w;
        of(h).scaleH = hgt;
    }

    public static int getScaleWidth(long h) { return (int) of(h).scaleW; }

    public static int getScaleHeight(long h) { return (int) of(h).scaleH; }

    public static void setPositionValue(long h, float x, float y) {
        of(h).posX = x;
        of(h).posY = y;
    }

    public static void setPositionType(long h, int type) { of(h).positionType = type; }

    public static float getPositionX(long h) { return of(h).posX; }

    public static float getPositionY(long h) { return of(h).posY; }

    public static void setCropRect(long h, int x, int y, int w, int hgt) { of(h).crop = new int[]{x, y, w, hgt}; }

    public static void setGreenMinThreshold(long h, float v) { of(h).greenMin = v; }

    public static float getGreenMinThreshold(long h) { return of(h).greenMin; }

    public static void setGreenMaxThreshold(long h, float v) { of(h).greenMax = v; }

    public static float getGreenMaxThreshold(long h) { return of(h).greenMax; }

    public static void setBlueMinThreshold(long h, float v) { of(h).blueMin = v; }

    public static float getBlueMinThreshold(long h) { return of(h).blueMin; }

    public static void setBlueMaxThreshold(long h, float v) { of(h).blueMax = v; }

    public static float getBlueMaxThreshold(long h) { return of(h).blueMax; }

    public static void setRedMinThreshold(long h, float v) { of(h).redMin = v; }

    public static float getRedMinThreshold(long h) { return of(h).redMin; }

    public static void setRedMaxThreshold(long h, float v) { of(h).redMax = v; }

    public static float getRedMaxThreshold(long h) { return of(h).redMax; }

    public static void setMattingLevel(long h, int level) { of(h).mattingLevel = level; }

    public static int getMattingLevel(long h) { return of(h).mattingLevel; }

    public static void setGreenMattingType(long h, int type) { of(h).greenMattingType = type; }

    public static int getGreenMattingType(long h) { return of(h).greenMattingType; }

    public static void setUseHardWareAlg(long h, boolean v) { of(h).hardWareAlg = v; }

    // Threshold ranges and defaults, in percent, the same for every layer.
    public static int getMattingDefaultLevel() { return 50; }

    public static float redMinStart() { return 0f; }

    public static float redMinEnd() { return 100f; }

    public static float redMinDefault() { return 50f; }

    public static float redMaxStart() { return 0f; }

    public static float redMaxEnd() { return 100f; }

    public static float redMaxDefault() { return 50f; }

    public static float greenMinStart() { return 0f; }

    public static float greenMinEnd() { return 100f; }

    public static float greenMinDefault() { return 50f; }

    public static float greenMaxStart() { return 0f; }

    public static float greenMaxEnd() { return 100f; }

    public static float greenMaxDefault() { return 50f; }

    public static float blueMinStart() { return 0f; }

    public static float blueMinEnd() { return 100f; }

    public static float blueMinDefault() { return 50f; }

    public static float blueMaxStart() { return 0f; }

    public static float blueMaxEnd() { return 100f; }

    public static float blueMaxDefault() { return 50f; }
}
