/* Stand-in for the LanSong video SDK: FrameWriter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class FrameWriter {
    public FrameWriter(int a0, int a1) {}
    public boolean copyFrame(byte[] a0, long a1) { return false; }
    public void release() {}
    public void saveFrame(byte[] a0, long a1) {}
    public long finish() { return 0L; }
}
