/* Stand-in for the LanSong video SDK: GlViewport (com.lansosdk.box), the current GL viewport size, saved and restored (no GL calls). */
package com.lansosdk.box;

public class GlViewport {
    private static int width, height, savedWidth, savedHeight;

    public static void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /** Saves the current size and sets a new one. */
    public static int apply(int w, int h) {
        savedWidth = width;
        savedHeight = height;
        setSize(w, h);
        return 0;
    }

    public static int apply() { return apply(width, height); }

    public static void restore() { setSize(savedWidth, savedHeight); }
}
