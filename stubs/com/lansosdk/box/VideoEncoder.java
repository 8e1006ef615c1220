/* Stand-in for the LanSong video SDK: VideoEncoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class VideoEncoder {
    public void init() {}
    public boolean prepare(int a0, int a1, int a2, int a3, String a4) { return false; }
    public void makeCurrent() {}
    public void startEncode() {}
    public void setPresentationTime(long a0) {}
    public void swapBuffers() {}
    public long finish() { return 0L; }
    public void release() {}
}
