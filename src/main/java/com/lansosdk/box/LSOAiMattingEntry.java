/*
 * Keeps one ILSOAiMatting implementation in a static field shared by every instance. The instance
 * methods forward to it and, when none is set, fall back to a width of 512 or to a zero-filled 512
 * * 512 * 4 (1,048,576 byte) result.
 */
package com.lansosdk.box;

public class LSOAiMattingEntry {
    public static ILSOAiMatting tnnMatting;

    public static boolean isValid() {
        return tnnMatting != null;
    }

    public static void setSegment(ILSOAiMatting seg) {
        tnnMatting = seg;
    }

    public static boolean isSupportNPU() {
        return tnnMatting != null && tnnMatting.isSupportNPU();
    }

    public int getWidth() {
        return tnnMatting != null ? tnnMatting.getWidth() : 512;
    }

    public void initWithLevel(int level) {
        // When NPU support is reported, the requested level is replaced with 10.
        if (isSupportNPU()) {
            level = 10;
        }
        if (tnnMatting != null)
            tnnMatting.init(level);
    }

    public void release() {
        if (tnnMatting != null)
            tnnMatting.release();
    }

    public byte[] segmentRgba(byte[] rgba) {
        return tnnMatting != null ? tnnMatting.segmentRgba(rgba) : new byte[512 * 512 * 4];
    }
}
