/* Stand-in for the LanSong video SDK: MattingSegmenter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MattingSegmenter {
    public MattingSegmenter(boolean a0) {}
    public MattingSegmenter() {}
    public boolean isReady() { return false; }
    public void release() {}
    public int segment(boolean a0, int a1, float[] a2, int a3, int a4) { return 0; }
}
