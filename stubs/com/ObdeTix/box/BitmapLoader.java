/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BitmapLoader, gets a bitmap (given, or decoded from a file) and hands it to a load callback. */
package com.ObdeTix.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
    private final Bitmap bitmap;
    private final String path;

    public BitmapLoader(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.path = null;
    }

    public BitmapLoader(String path) {
        this.bitmap = null;
        this.path = path;
    }

    /** Calls the callback with the bitmap, or with null when it could not be had; true on success. */
    public boolean load(BitmapLayerLoadCallback callback) {
        Bitmap bmp = bitmap != null ? bitmap : (path != null ? BitmapFactory.decodeFile(path) : null);
        callback.onLoaded(bmp);
        return bmp != null;
    }
}
