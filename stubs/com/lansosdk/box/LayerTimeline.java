/* Stand-in for the LanSong video SDK: LayerTimeline, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class LayerTimeline {
    public boolean start() { return false; }
    public void pause() {}
    public void setup(int a0, int a1) {}
    public void setTexture(int a0) {}
}
