/* Stand-in for the LanSong video SDK: FrameConverter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class FrameConverter {
    public FrameConverter(int a0, int a1, int a2, int a3) {}
    public void convert(byte[] a0, int a1, boolean a2, boolean a3) {}
    public int process() { return 0; }
    public int getTextureId() { return 0; }
}
