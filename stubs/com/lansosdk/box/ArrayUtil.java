/* Stand-in for the LanSong video SDK's array/bitmap helper (com.lansosdk.box.ArrayUtil): copies, sizes, bitrates and
   bitmap/byte files done for real; the hardware-extract mode is off. */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ArrayUtil {
    private static final AtomicBoolean converterBusy = new AtomicBoolean(false);

    public static LayerSize fitSize(int srcW, int srcH, int maxW, int maxH) { return ScaleHelper.scaleToFit(srcW, srcH, maxW, maxH); }

    /** Rounds up to a multiple of 16. */
    public static int alignSize(int v) { return FileHelper.align(v); }

    public static long abs(long v) { return Math.abs(v); }

    public static void copy(byte[] src, int srcPos, byte[] dst, int dstPos, int len) { System.arraycopy(src, srcPos, dst, dstPos, len); }

    public static void arrayCopy(byte[] src, int srcPos, byte[] dst, int dstPos, int len) { System.arraycopy(src, srcPos, dst, dstPos, len); }

    public static void sleepMs(int ms) { FileHelper.sleepMillis(ms); }

    public static boolean isExtractMode() { return false; }

    public static boolean isConverterBusy() { return converterBusy.get(); }

    public static void setConverterBusy(boolean busy) { converterBusy.set(busy); }

    public static boolean isStandardResolution(int w, int h) {
        int max = Math.max(w, h), min = Math.min(w, h);
        return (max == 1280 && min == 720) || (max == 1920 && min == 1080) || (max == 640 && min == 480);
    }

    /** Bits per second for w x h at fps, about 0.1 bit per pixel per frame. */
    public static int computeBitrate(int w, int h, int fps) { return (int) (w * (long) h * fps / 10); }

    public static int suggestBitrate(int pixels, int bitrate) { return bitrate > 0 ? bitrate : computeBitrate(pixels, 1, 25); }

    public static void notifyError(int code) { LSOLog.e("LanSong SDK error " + code); }

    public static Bitmap prepareBitmap(Bitmap bitmap) {
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static Bitmap decodeBitmap(String path) { return BitmapFactory.decodeFile(path); }

    /** An image file is decoded; any other string is drawn as one line of text, width wide. */
    public static Bitmap createBitmap(String textOrPath, int width, int fontSize) {
        if (textOrPath != null && new File(textOrPath).isFile()) return BitmapFactory.decodeFile(textOrPath);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Math.max(1, fontSize));
        paint.setColor(Color.WHITE);
        int w = Math.max(1, width), h = Math.max(1, (int) (fontSize * 1.5f));
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bmp).drawText(textOrPath == null ? "" : textOrPath, 0, fontSize, paint);
        return bmp;
    }

    public static List<Bitmap> resizeList(List<Bitmap> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    public static void readFile(String path, byte[] buffer, int offset) {
        try (FileInputStream in = new FileInputStream(path)) {
            int n, pos = offset;
            while (pos < buffer.length && (n = in.read(buffer, pos, buffer.length - pos)) > 0) pos += n;
        } catch (IOException e) {
            LSOLog.e("readFile error " + path, e);
        }
    }

    public static String saveBitmap(Bitmap bitmap, String name) {
        String path = FileUtils2.createTempPath() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            LSOLog.e("saveBitmap error", e);
            return null;
        }
    }

    public static String saveBytes(byte[] data) {
        String path = FileUtils2.createTempPath() + ".raw";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return path;
        } catch (IOException e) {
            LSOLog.e("saveBytes error", e);
            return null;
        }
    }
}
