/* Stand-in for the LanSong video SDK: GifFrameSource, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class GifFrameSource {
    public GifFrameSource(String a0, int a1, int a2) {}
    public boolean prepare() { return false; }
    public String getPath() { return null; }
    public long getDurationUs() { return 0L; }
    public void run() {}
    public boolean getFrame(byte[] a0, long a1) { return false; }
    public void release() {}
}
