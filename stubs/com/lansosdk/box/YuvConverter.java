/* Stand-in for the LanSong video SDK: YuvConverter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class YuvConverter {
    public void configure(int a0, int a1, int a2, int a3, String a4) {}
    public boolean start() { return false; }
    public void startWithRotation(int a0) {}
    public long drain() { return 0L; }
    public void stop() {}
    public void release() {}
    public boolean pushFrame(byte[] a0, long a1) { return false; }
}
