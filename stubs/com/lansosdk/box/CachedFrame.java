/* Stand-in for the LanSong video SDK: CachedFrame, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class CachedFrame {
    public int timeUs;
    public Bitmap bitmap;
    public String path;
    public CachedFrame(Bitmap a0, long a1) {}
    public CachedFrame(String a0, long a1, int a2, int a3) {}
}
