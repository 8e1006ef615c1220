/* Stand-in for the easyui utilities (com.lormevo.android.util.AppFileUtil): cache folders and copying assets
   ("assets://name") to files. */
package com.lormevo.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AppFileUtil {
    /** the folder name under the app's cache dir, made if missing, with a trailing slash */
    public static String makeCachePath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static boolean copyAssetsDataToFile(Context context, String assetPath, String filePath) {
        String name = assetPath.startsWith("assets://") ? assetPath.substring(9) : assetPath;
        File out = new File(filePath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
