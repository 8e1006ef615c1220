/* Stand-in for the LanSong video SDK: CachedFrame (com.lansosdk.box), one extracted video frame: a bitmap in memory or a saved file, its time and size. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class CachedFrame {
    public final long timeUs;
    public Bitmap bitmap;
    public String path;
    public final int width, height;

    public CachedFrame(Bitmap bitmap, long timeUs) {
        this.bitmap = bitmap;
        this.timeUs = timeUs;
        this.path = null;
        this.width = bitmap != null ? bitmap.getWidth() : 0;
        this.height = bitmap != null ? bitmap.getHeight() : 0;
    }

    public CachedFrame(String path, long timeUs, int width, int height) {
        this.bitmap = null;
        this.path = path;
        this.timeUs = timeUs;
        this.width = width;
        this.height = height;
    }
}
