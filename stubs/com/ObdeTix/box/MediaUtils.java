/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): MediaUtils: layer size rules (video scale, picture-in-picture, crop-fill), media type checks by file name, and the clock. */
package com.ObdeTix.box;

import com.lansosdk.box.LSOLog;

import java.io.File;
import java.util.Locale;

public class MediaUtils {
    public static long getCurrentTimeMs() { return System.currentTimeMillis(); }

    public static void logRenderError(String layer) { LSOLog.d("layer has no frame to draw: " + layer); }

    /** Fits the source inside the composition, keeping its aspect ratio. */
    public static LayoutSize videoScaleSize(int w, int h, int compW, int compH) {
        if (w <= 0 || h <= 0) return new LayoutSize(compW, compH);
        float s = Math.min((float) compW / w, (float) compH / h);
        return new LayoutSize(w * s, h * s);
    }

    /** Covers the composition, keeping the aspect ratio (the overflow is cropped). */
    public static LayoutSize cropFillSize(int w, int h, int compW, int compH) {
        if (w <= 0 || h <= 0) return new LayoutSize(compW, compH);
        float s = Math.max((float) compW / w, (float) compH / h);
        return new LayoutSize(w * s, h * s);
    }

    /** A picture-in-picture size: the fitted size at half the composition. */
    public static LayoutSize pipSize(int w, int h, int compW, int compH) { return videoScaleSize(w, h, compW / 2, compH / 2); }

    public static LayoutSize getVideoScaleSize(int w, int h, int compW, int compH) { return videoScaleSize(w, h, compW, compH); }

    public static LayoutSize getCropFillSize(int w, int h, int compW, int compH) { return cropFillSize(w, h, compW, compH); }

    public static LayoutSize getPipSize(int w, int h, int compW, int compH) { return pipSize(w, h, compW, compH); }

    private static String ext(String path) {
        int i = path == null ? -1 : path.lastIndexOf('.');
        return i < 0 ? "" : path.substring(i + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isGifFile(String path) { return "gif".equals(ext(path)); }

    public static boolean isImageFile(String path) {
        String e = ext(path);
        return e.equals("jpg") || e.equals("jpeg") || e.equals("png") || e.equals("webp") || e.equals("bmp");
    }

    /** A local file path (not a URL) that exists. */
    public static boolean isDirectPath(String path) { return path != null && !path.contains("://") && new File(path).exists(); }
}
