/* Stand-in for the LanSong video SDK: MediaDecoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MediaDecoder {
    public MediaDecoder(MediaProbe a0, long a1, long a2) {}
    public void release() {}
    public void setListener(OnAddPathListener a0) {}
    public boolean prepare() { return false; }
    public boolean start() { return false; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
