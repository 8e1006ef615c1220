/* Stand-in for the LanSong video SDK: YuvFrameReader, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class YuvFrameReader {
    public YuvFrameReader(int a0, int a1) {}
    public int getRowBytes() { return 0; }
    public boolean read(byte[] a0) { return false; }
    public int getRowStride() { return 0; }
    public boolean readFrame(byte[] a0) { return false; }
}
