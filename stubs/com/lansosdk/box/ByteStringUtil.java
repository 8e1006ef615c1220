/* Stand-in for the LanSong video SDK's byte/file helper (com.lansosdk.box.ByteStringUtil): writes frame bytes to temp files
   and checks or deletes them. */
package com.lansosdk.box;

import java.io.FileOutputStream;
import java.io.IOException;

public class ByteStringUtil {
    public static String createTempPath() { return FileUtils2.createTempPath(); }

    public static boolean fileExists(String path) { return FileUtils2.fileExists(path); }

    public static void deleteFile(String path) { FileUtils2.deleteFile(path); }

    /** Saves the bytes to a temp file and returns its path. */
    public static String encode(byte[] data) {
        String path = createTempPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return path;
        } catch (IOException e) {
            LSOLog.e("encode error", e);
            return null;
        }
    }
}
