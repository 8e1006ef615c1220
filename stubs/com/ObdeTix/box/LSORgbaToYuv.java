/* Stand-in for the renamed LanSong SDK (com.ObdeTix.box): LSORgbaToYuv, converts an RGBA frame to NV21 (BT.601, in Java
   instead of the native converter). */
package com.ObdeTix.box;

public class LSORgbaToYuv {
    /** rgba: width*height*4 bytes; returns width*height*3/2 bytes of NV21, or null on a short buffer. */
    public byte[] pushRgba(byte[] rgba, int width, int height) {
        if (rgba == null || width <= 0 || height <= 0 || rgba.length < width * height * 4) return null;
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                int r = rgba[i] & 0xff, g = rgba[i + 1] & 0xff, b = rgba[i + 2] & 0xff;
                out[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0 && uv + 1 < out.length) {
                    out[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static int clamp(int v) { return v < 0 ? 0 : Math.min(255, v); }
}
