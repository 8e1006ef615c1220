/* Stand-in for the LanSong video SDK: FrameSource, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class FrameSource {
    public FrameSource(MediaProbe a0) {}
    public void setConfig(FrameConfig a0) {}
    public boolean hasConvertedFile() { return false; }
    public void prepareConverted() {}
    public void setListener(FrameListener2 a0) {}
    public boolean start() { return false; }
    public boolean canConvert() { return false; }
    public void prepareConvert() {}
    public boolean isFinished() { return false; }
    public void cancel() {}
    public boolean isRunning() { return false; }
    public void release() {}
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public int getSourceHeight() { return 0; }
    public int getSourceWidth() { return 0; }
    public int getRotation() { return 0; }
    public boolean readFrame(byte[] a0, long a1) { return false; }
    public boolean isReady() { return false; }
    public String getPath() { return null; }
    public Bitmap getBitmap() { return null; }
}
