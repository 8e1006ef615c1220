/* Stand-in for the LanSong AE helper (com.lansosdk.LanSongAe.util.AexJsonLoader): RGBA to NV12-ordered YUV 4:2:0
   conversion (BT.601), done in Java. */
package com.lansosdk.LanSongAe.util;

public class AexJsonLoader {
    /** rgba: rows of rowStride bytes; yPlane: w*h bytes; uvPlane: w*h/2 bytes of interleaved U,V for each 2x2 block. */
    public static void rgbaToYuv(byte[] rgba, int rowStride, int width, int height, byte[] yPlane, byte[] uvPlane) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = y * rowStride + x * 4;
                int r = rgba[p] & 0xff, g = rgba[p + 1] & 0xff, b = rgba[p + 2] & 0xff;
                yPlane[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int i = (y / 2) * width + x;
                    if (i + 1 < uvPlane.length) {
                        uvPlane[i] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        uvPlane[i + 1] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
        }
    }

    private static int clamp(int v) { return v < 0 ? 0 : Math.min(255, v); }
}
