/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): VideoErrorCallback, reports a MediaPlayer error while adding a video layer to the listener. */
package com.ObdeTix.box;

import android.media.MediaPlayer;

public class VideoErrorCallback implements MediaPlayer.OnErrorListener {
    private final OnAddLayerResultListener listener;
    private final String path;

    public VideoErrorCallback(LSOLayerRenderRunnable runnable, OnAddLayerResultListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.release();
        if (listener != null) listener.onError("video error " + what + "/" + extra + " path:" + path);
        return true;
    }
}
