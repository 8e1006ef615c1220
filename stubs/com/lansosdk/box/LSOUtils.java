/* Stand-in for the LanSong video SDK's general helper (com.lansosdk.box.LSOUtils): camera size choice, buffers, sizes,
   time, sleeping and file copies done for real. */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOUtils {
    private static final AtomicBoolean convertRunning = new AtomicBoolean(false);

    /** The supported preview size closest in area to want (ties: first listed). */
    private static Camera.Size closest(int wantW, int wantH, List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = sizes.get(0);
        long target = (long) wantW * wantH;
        for (Camera.Size s : sizes) {
            if (Math.abs((long) s.width * s.height - target) < Math.abs((long) best.width * best.height - target)) best = s;
        }
        return best;
    }

    public static Camera.Size find4kSize(int w, int h, List<Camera.Size> sizes) { return closest(3840, 2160, sizes); }

    public static Camera.Size find2kSize(int w, int h, List<Camera.Size> sizes) { return closest(2560, 1440, sizes); }

    public static Camera.Size find1080pSize(int w, int h, List<Camera.Size> sizes) { return closest(1920, 1080, sizes); }

    public static Camera.Size find720pSize(int w, int h, List<Camera.Size> sizes) { return closest(1280, 720, sizes); }

    public static Camera.Size find640pSize(int w, int h, List<Camera.Size> sizes) { return closest(640, 480, sizes); }

    public static void reportCameraSize(Context context, int width, int height) {
        LSOLog.i("camera preview size " + width + " x " + height);
    }

    /** Rotation code of the texture handed to two-input filters (0: none). */
    public static int getTextureRotation() { return 0; }

    public static byte[] allocateBuffer(int size) { return new byte[size]; }

    public static byte[] allocBytes(int size) { return new byte[size]; }

    /** Fills a w x h NV21 buffer with black (Y 0, UV 128). */
    public static void initBuffer(byte[] buffer, int width, int height) {
        int y = Math.min(buffer.length, width * height);
        java.util.Arrays.fill(buffer, 0, y, (byte) 0);
        java.util.Arrays.fill(buffer, y, buffer.length, (byte) 128);
    }

    public static void sleep(int ms) { FileHelper.sleepMillis(ms); }

    public static long currentTime() { return System.currentTimeMillis(); }

    public static long abs(long v) { return Math.abs(v); }

    public static String getFileName(String path) { return path == null ? null : new File(path).getName(); }

    public static void copyFile(String src, String dst) { FileHelper.copyFile(src, dst); }

    /** Sizes whose sides are multiples of 16 are taken as they are. */
    public static boolean isSizeSupported(int w, int h) { return w > 0 && h > 0 && w % 16 == 0 && h % 16 == 0; }

    public static LayerSize adjustSize(int w, int h) { return new LayerSize(FileHelper.align(w), FileHelper.align(h)); }

    public static LayerSize scaleToFit(int srcW, int srcH, int dstW, int dstH) { return ScaleHelper.scaleToFit(srcW, srcH, dstW, dstH); }

    public static void setConvertRunning(boolean running) { convertRunning.set(running); }
}
