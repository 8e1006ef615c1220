/* Stand-in for the LanSong video SDK: AudioPlayer (com.lansosdk.box), the sound of a played source through android.media.MediaPlayer: play, pause, seek (within its range), volume. */
package com.lansosdk.box;

import android.media.MediaPlayer;

public class AudioPlayer {
    private final String path;
    private MediaPlayer player;
    private float volume = 1f;
    private long startUs, endUs = -1;
    private boolean reverse;

    public AudioPlayer(MediaProbe source) {
        path = source.filePath;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            LSOLog.e("audio player error " + path, e);
            player = null;
        }
    }

    public String getPath() { return path; }

    public void setRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setReverse(boolean reverse) { this.reverse = reverse; }

    /** Seeks to a time inside the range; false when there is no player. */
    public boolean seekTo(long timeUs) {
        if (player == null) return false;
        long t = Math.max(startUs, endUs >= 0 ? Math.min(timeUs, endUs) : timeUs);
        player.seekTo((int) (t / 1000));
        return true;
    }

    public void play() { if (player != null) player.start(); }

    public void pause() { if (player != null && player.isPlaying()) player.pause(); }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    public float getVolume() { return volume; }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) player.setVolume(volume, volume);
    }

    public void release() {
        if (player != null) player.release();
        player = null;
    }
}
