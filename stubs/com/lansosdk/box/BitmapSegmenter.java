/* Stand-in for the LanSong video SDK: BitmapSegmenter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import com.lansosdk.aex.frame.SegmentListener;

public class BitmapSegmenter {
    public BitmapSegmenter(Object a0, String a1) {}
    public void release() {}
    public boolean prepare() { return false; }
    public boolean start() { return false; }
    public void setListener(SegmentListener a0) {}
}
