/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): VideoLayerInput, a video file played by a MediaPlayer (no frames reach the GPU); ready once the player is prepared, and its player is the layer's video controller. */
package com.ObdeTix.box;

import android.media.MediaPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Input that plays a video through a MediaPlayer prepared asynchronously. start, pause and seekTo
 * do nothing until preparation completes, and release frees the player only once.
 */
public class VideoLayerInput extends LayerInput implements IVideoController2 {
    public final AtomicBoolean released = new AtomicBoolean(false);
    private final MediaPlayer player = new MediaPlayer();
    private volatile boolean ready;
    private OnVideoControllerListener controllerListener;

    public VideoLayerInput(String path, int width, int height, long durationUs, boolean loop, OnSwitchStatusListener listener) {
        super(path, width, height, durationUs, listener);
        try {
            player.setDataSource(path);
            player.setLooping(loop);
            player.setOnPreparedListener(mp -> ready = true);
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError("video input error: " + e);
        }
    }

    public boolean isReady() { return ready && !released.get(); }

    public IVideoController2 getVideoController() { return this; }

    @Override public void start() { if (ready) player.start(); }

    @Override public void pause() { if (ready) player.pause(); }

    @Override public void seekTo(long timeUs) { if (ready) player.seekTo((int) (timeUs / 1000)); }

    @Override public boolean isPlaying() { return ready && player.isPlaying(); }

    @Override public void setLooping(boolean looping) { player.setLooping(looping); }

    @Override public void setVolume(float volume) { player.setVolume(volume, volume); }

    @Override public void setOnVideoControllerListener(OnVideoControllerListener l) { controllerListener = l; }

    @Override public boolean isLooping() { return player.isLooping(); }

    @Override
    public void release() {
        if (released.compareAndSet(false, true)) player.release();
    }
}
