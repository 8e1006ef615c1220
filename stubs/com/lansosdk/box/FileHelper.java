/* Stand-in for the LanSong video SDK's file and size helper (com.lansosdk.box.FileHelper), used by both SDK copies. */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.videoeditor.LanSoEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    public static long nowMillis() { return System.currentTimeMillis(); }

    public static void sleepMillis(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static boolean fileExist(String path) { return path != null && new File(path).isFile(); }

    public static boolean exists(String path) { return path != null && new File(path).exists(); }

    /** Rounds up to a multiple of 16, as the encoders and readback buffers want. */
    public static int align(int v) { return (v + 15) / 16 * 16; }

    /** Rounds up to a multiple of 8. */
    public static int alignSmall(int v) { return (v + 7) / 8 * 8; }

    /** Rounds to the nearest multiple of 16. */
    public static int roundSize(int v) { return Math.max(16, (v + 8) / 16 * 16); }

    /** Rendering is allowed only once the SDK licence was accepted (never, with this stand-in). */
    public static boolean checkValid() { return LanSoEditor.isLicensed(); }

    public static String getFilePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    public static boolean copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            LSOLog.e("copyFile error " + src + " -> " + dst, e);
            return false;
        }
    }
}
