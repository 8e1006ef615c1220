/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): VideoBackGroundLayer, a background layer playing a video file with android.media.MediaPlayer (no frames reach the GPU): ready once the player is prepared, failed on a player error. */
package com.ObdeTix.box;

import android.content.Context;
import android.media.MediaPlayer;

import com.lansosdk.box.LSOLog;

/**
 * Background layer that plays its video file through a MediaPlayer. Calling prepare again while
 * preparing does nothing, and the prepared callback starts playback. A setup failure or player
 * error marks the layer failed.
 */
public class VideoBackGroundLayer extends LSOCamLayer {
    private final String path;
    private final VideoFileInfo info;
    private final MediaPlayer player = new MediaPlayer();
    private volatile boolean initialized, preparing, prepared, error, releasedPlayer;

    public VideoBackGroundLayer(Context context, VideoFileInfo info, String path, float volume, boolean loop) {
        super(LAYER_TYPE_BG_VIDEO, context);
        this.info = info;
        this.path = path;
        player.setVolume(volume, volume);
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            error = true;
            return true;
        });
    }

    public boolean isInitialized() { return initialized; }

    public void init(int compWidth, int compHeight, int previewWidth, int previewHeight) {
        info.prepare();
        initSourceInfo(path, info.vWidth, info.vHeight, info.getDurationUs());
        setCompAndPreviewSize(compWidth, compHeight, previewWidth, previewHeight);
        setOriginalInfo(info.vWidth, info.vHeight, path);
        createLayer();
        initialized = true;
    }

    public void setStartPts(long pts) { setBaseTime(pts); }

    public boolean prepare() {
        if (preparing) return true;
        try {
            player.setDataSource(path);
            player.prepareAsync();
            preparing = true;
        } catch (Exception e) {
            LSOLog.e("background video error " + path, e);
            error = true;
        }
        return preparing;
    }

    public boolean isPrepared() { return prepared; }

    public boolean isReady() { return prepared && !error; }

    public boolean isError() { return error; }

    public boolean isFailed() { return error; }

    public MediaPlayer getMediaPlayer() { return releasedPlayer ? null : player; }

    @Override
    protected void release() {
        if (!releasedPlayer) {
            releasedPlayer = true;
            player.release();
        }
        super.release();
    }
}
