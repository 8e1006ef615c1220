/*
 * The playback state lives in fields that the calls and the surface callbacks share. openVideo
 * needs both a path and a surface. It is called from setVideoPath and from
 * onSurfaceTextureAvailable, so whichever arrives last opens the video. Preparation is
 * asynchronous: prepared turns true in the callback, and a start requested earlier is kept in
 * startWhenPrepared until then.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video file on a TextureView (so it can be moved, scaled and made translucent like
 * any view), with VideoView's calls: setVideoPath, setOnPreparedListener, start, pause,
 * suspend and stopPlayback. start before the video is prepared plays it once it is.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private Surface surface;
    private String path;
    /**
     * This is true only between the prepared callback and releasePlayer. It guards the MediaPlayer
     * calls that are invalid before preparation.
     */
    private boolean prepared;
    private boolean startWhenPrepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
        // A new path cancels a start requested before it, so start must be called again.
        startWhenPrepared = false;
        openVideo();
    }

    private void openVideo() {
        // The old player is released before a new one takes the same surface.
        releasePlayer();
        // With no surface yet, the path is kept. onSurfaceTextureAvailable opens it later.
        if (path == null || surface == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(surface);
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                // prepared is set before the listener runs, so a start() called from inside the
                // listener plays at once.
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (startWhenPrepared) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // If setDataSource fails, the player is dropped and prepared stays false. start() then
            // only records the request.
            releasePlayer();
        }
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
        } else {
            // This covers a missing player too: the request is kept until a player is prepared.
            // setVideoPath or pause clears it first.
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Frees the player; the video opens again when the view's surface comes back. */
    public void suspend() {
        // path and startWhenPrepared are kept, so a pending start resumes once the reopened video
        // is prepared.
        releasePlayer();
    }

    /** Stops and forgets the video. */
    public void stopPlayback() {
        releasePlayer();
        path = null;
        startWhenPrepared = false;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player lets go of the surface before the surface is released. Returning true lets
        // TextureView free the SurfaceTexture.
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
