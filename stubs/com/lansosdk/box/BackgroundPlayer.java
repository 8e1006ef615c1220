/* Stand-in for the LanSong video SDK: BackgroundPlayer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class BackgroundPlayer {
    public BackgroundPlayer(MediaProbe a0) {}
    public void release() {}
    public boolean start() { return false; }
}
