/* Stand-in for the LanSong video SDK: ILSOAiMatting, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class ILSOAiMatting {
    public void init(int a0) {}
    public int getWidth() { return 0; }
    public byte[] segmentRgba(byte[] a0) { return null; }
    public void release() {}
    public boolean isSupportNPU() { return false; }
}
