package com.zenbetix.music.player.playback;

/**
 * Told the play position about every 100 ms while a track plays (the lyric view follows it).
 */
public interface PlayProgressListener {
    void onProgressUpdate(long position, long duration);
}
