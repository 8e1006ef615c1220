/* Stand-in for the easyui utilities (com.lormevo.android.util.BitmapUtil): decodes bitmaps from assets ("assets://name")
   and files; null when missing. */
package com.lormevo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapUtil {
    public static Bitmap getAssetsBitmap(Context context, String assetPath) {
        String name = assetPath.startsWith("assets://") ? assetPath.substring(9) : assetPath;
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap getFileBitmap(String path) { return path == null ? null : BitmapFactory.decodeFile(path); }
}
