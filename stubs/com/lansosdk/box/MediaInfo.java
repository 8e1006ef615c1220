/* Stand-in for the LanSong video SDK: MediaInfo, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MediaInfo {
    public MediaInfo(String a0) {}
    public boolean prepare() { return false; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
