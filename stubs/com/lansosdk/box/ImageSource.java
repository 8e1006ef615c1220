/* Stand-in for the LanSong video SDK: ImageSource (com.lansosdk.box), the picture an image layer shows: one file, shown for every frame time. */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageSource {
    public final String path;

    public ImageSource(String path) { this.path = path; }

    public String getFilePath() { return path; }

    public String getFramePath(long timeUs) { return path; }

    public long getDurationUs() { return Long.MAX_VALUE; }

    public Bitmap getBitmap() { return BitmapFactory.decodeFile(path); }
}
