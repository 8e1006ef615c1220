/* Stand-in for the iFlytek avatar SDK frame helper (com.iflytek.avalibrary.util.FrameConverter): reads a frame of
   big-endian ARGB ints and returns the pixels inside the mask rectangle (the whole frame without a mask). */
package com.iflytek.avalibrary.util;

import com.iflytek.avalibrary.videoplayer.params.MaskInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameConverter {
    public static int[] convert(byte[] data, int width, int height, MaskInfo mask) {
        int[] all = new int[width * height];
        ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).asIntBuffer().get(all);
        if (mask == null) return all;
        int w = mask.getWidth(), h = mask.getHeight(), x0 = mask.getLeftTopX(), y0 = mask.getLeftTopY();
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) System.arraycopy(all, (y0 + y) * width + x0, out, y * w, w);
        return out;
    }
}
