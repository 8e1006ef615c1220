/* Stand-in for the LanSong video SDK's temp-file helper (com.lansosdk.box.FileUtils2): temp paths under the app cache
   (or java.io.tmpdir before BridaTixLib.init), file checks and deletes. */
package com.lansosdk.box;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class FileUtils2 {
    private static final AtomicLong counter = new AtomicLong();

    static File cacheDir() {
        Context c = BridaTixLib.getContext();
        File dir = new File(c != null ? c.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "lansongbox");
        dir.mkdirs();
        return dir;
    }

    public static String createTempPath() {
        return new File(cacheDir(), "tmp_" + System.currentTimeMillis() + "_" + counter.incrementAndGet()).getAbsolutePath();
    }

    public static String createConvertPath() { return createTempPath() + ".mp4"; }

    public static boolean fileExists(String path) { return path != null && new File(path).isFile(); }

    public static void deleteFile(String path) {
        if (path != null) new File(path).delete();
    }

    /** A cache path derived from the key's hash. */
    public static String hash(Object key) {
        return new File(cacheDir(), Integer.toHexString(String.valueOf(key).hashCode())).getAbsolutePath();
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
