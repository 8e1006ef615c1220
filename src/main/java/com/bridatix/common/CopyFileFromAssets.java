/*
 * Copies a bundled asset into the app's internal files folder under the same relative name and
 * returns the absolute path of the copy. A file already at that path is kept and its path
 * returned. Any failure prints the stack trace and returns null.
 */
package com.bridatix.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileFromAssets {

    public static String copyAssets(Context context, String SaveFile) {
        // For SaveFile "a.txt", the asset "a.txt" is read and the target is getFilesDir() followed
        // by "/a.txt".
        String targetFile = context.getFilesDir().getAbsolutePath() + "/" + SaveFile;
        try {
            if (!fileExist(targetFile)) {
                // Throws if SaveFile names a subfolder that does not exist under getFilesDir, and
                // null is returned. A partly written file is deleted, so a later call copies again.
                try (InputStream is = context.getAssets().open(SaveFile);
                     FileOutputStream fos = new FileOutputStream(targetFile)) {
                    int size = 1024 * 7;
                    byte[] buffer = new byte[size];
                    int n;
                    // Stops when read returns -1 at end of stream; n limits each write to the
                    // bytes just read.
                    while ((n = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    new File(targetFile).delete();
                    throw e;
                }
                return targetFile;
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets()" + " is not work. file existe:" + targetFile);
            }
            return targetFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExist(String path) {
        if (path == null) return false;
        // exists() is also true for a folder, so a folder at the target path makes copyAssets skip
        // the copy.
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
