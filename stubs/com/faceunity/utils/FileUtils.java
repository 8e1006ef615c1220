/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.utils.FileUtils): asset copies and reads. */
package com.faceunity.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static String readStringFromAssetsFile(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    /** copies an asset file, or an asset folder with its contents, into dst (a folder) */
    public static void copyAssetsFileToLocal(Context context, File dst, String assetPath) {
        try {
            String[] children = context.getAssets().list(assetPath);
            if (children != null && children.length > 0) {
                File dir = new File(dst, new File(assetPath).getName());
                for (String child : children) copyAssetsFileToLocal(context, dir, assetPath + "/" + child);
                return;
            }
            dst.mkdirs();
            try (InputStream in = context.getAssets().open(assetPath);
                 OutputStream out = new FileOutputStream(new File(dst, new File(assetPath).getName()))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
        } catch (IOException ignored) {
        }
    }

    /** copies the face-swap templates (assets "change_face") to the app's files dir */
    public static void copyAssetsChangeFaceTemplate(Context context) {
        copyAssetsFileToLocal(context, context.getFilesDir(), "change_face");
    }
}
