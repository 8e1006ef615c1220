/* Stand-in for the LanSong video SDK: ImageSource, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class ImageSource {
    public String path;
    public Bitmap getBitmap() { return null; }
    public String getFramePath(long a0) { return null; }
    public long getDurationUs() { return 0L; }
    public String getFilePath() { return null; }
}
