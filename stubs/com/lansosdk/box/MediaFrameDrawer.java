/* Stand-in for the LanSong video SDK: MediaFrameDrawer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MediaFrameDrawer {
    public MediaFrameDrawer(MediaProbe a0, long a1, long a2) {}
    public int getFrameAtTimeUs(long a0) { return -1; }
    public void release() {}
    public void setProgressCallback(ProgressCallback a0) {}
    public boolean prepare(LayerRenderer a0) { return false; }
    public void cancel() {}
}
