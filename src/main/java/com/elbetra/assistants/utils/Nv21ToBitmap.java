package com.elbetra.assistants.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Camera frames in NV21 (a width x height plane of Y, then interleaved V/U at half size): turned,
 * mirrored, or made into a Bitmap. width and height are those of the source frame.
 */
public class Nv21ToBitmap {

    /** Turns src a quarter clockwise into dst (height x width). */
    public static void rotateNV21_90(byte[] src, byte[] dst, int width, int height) {
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                dst[i++] = src[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                dst[i++] = src[frame + y * width + x];
                dst[i++] = src[frame + y * width + x + 1];
            }
        }
    }

    /** Turns src a quarter anticlockwise into dst (height x width). */
    public static void rotateNV21_270(byte[] src, byte[] dst, int width, int height) {
        int i = 0;
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                dst[i++] = src[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = width - 2; x >= 0; x -= 2) {
            for (int y = 0; y < height / 2; y++) {
                dst[i++] = src[frame + y * width + x];
                dst[i++] = src[frame + y * width + x + 1];
            }
        }
    }

    /** A left-right mirror of src (as a front camera shows itself), as a new array. */
    public static byte[] reverseNV21X(byte[] src, int width, int height) {
        byte[] dst = new byte[src.length];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                dst[row + x] = src[row + width - 1 - x];
            }
        }
        int frame = width * height;
        for (int y = 0; y < height / 2; y++) {
            int row = frame + y * width;
            for (int x = 0; x < width; x += 2) {
                dst[row + x] = src[row + width - 2 - x];
                dst[row + x + 1] = src[row + width - 1 - x];
            }
        }
        return dst;
    }

    /** The frame as a Bitmap (through JPEG); null when it can't be made. */
    public static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        try {
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
            byte[] jpeg = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
