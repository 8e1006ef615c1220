/* Stand-in for the LanSong video SDK: AudioPlayer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class AudioPlayer {
    public AudioPlayer(MediaProbe a0) {}
    public boolean isPlaying() { return false; }
    public String seekTo(long a0) { return null; }
    public void play() {}
    public float getVolume() { return 0f; }
    public void setVolume(float a0) {}
    public void setRange(long a0, long a1) {}
    public String getPath() { return null; }
    public void setReverse(boolean a0) {}
    public void pause() {}
    public void release() {}
}
