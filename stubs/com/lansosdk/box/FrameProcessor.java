/* Stand-in for the LanSong video SDK: FrameProcessor, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class FrameProcessor {
    public FrameProcessor(int a0, int a1, int a2) {}
    public void release() {}
    public boolean prepare() { return false; }
    public int process(byte[] a0) { return 0; }
    public long finish() { return 0L; }
    public void setFilter(FrameListener2 a0) {}
}
