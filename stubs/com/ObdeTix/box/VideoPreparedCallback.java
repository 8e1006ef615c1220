/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): VideoPreparedCallback, when the MediaPlayer is prepared adds a video file as a video layer of an LSOLayerRenderRunnable (sized from the player) and tells the listener; the player keeps playing the sound. */
package com.ObdeTix.box;

import android.media.MediaPlayer;

public class VideoPreparedCallback implements MediaPlayer.OnPreparedListener {
    private final LSOLayerRenderRunnable runnable;
    private final String path;
    private final OnAddLayerResultListener listener;

    public VideoPreparedCallback(LSOLayerRenderRunnable runnable, String path, MediaPlayer player, OnAddLayerResultListener listener) {
        this.runnable = runnable;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_VIDEO, runnable.context, path, mp.getVideoWidth(), mp.getVideoHeight(),
                mp.getDuration() * 1000L, runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
