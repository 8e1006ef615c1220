/* Stand-in for the LanSong video SDK: FrameDecoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class FrameDecoder {
    public boolean transformEnabled;
    public FrameDecoder(MediaProbe a0, RenderHandler a1) {}
    public FrameDecoder(BoxMediaInfo a0) {}
    public boolean start() { return false; }
    public void seek(long a0) {}
    public void updateFrame() {}
    public long getCurrentTimeUs() { return 0L; }
    public void drawFrame() {}
    public int getState() { return -1; }
    public boolean isEnd() { return false; }
    public Bitmap getCurrentBitmap() { return null; }
    public void setCrop(int a0, int a1, int a2, int a3) {}
    public void setOutputSize(int a0, int a1) {}
    public void setTimeRange(long a0, long a1) {}
    public void setFilter(int a0, float a1) {}
    public boolean prepare() { return false; }
    public boolean hasFrame() { return false; }
    public RawFrame pollFrame() { return null; }
    public void release() {}
    public void cancel() {}
}
