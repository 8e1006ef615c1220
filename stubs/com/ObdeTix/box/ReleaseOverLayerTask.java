/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): ReleaseOverLayerTask, on the live GL thread removes a foreground layer, releases it and tells the listener. */
package com.ObdeTix.box;

public class ReleaseOverLayerTask implements Runnable {
    private final ZSLiveRunnable runnable;
    private final ZSLayer layer;
    private final OnReleaseCompletedListener listener;

    public ReleaseOverLayerTask(ZSLiveRunnable runnable, ZSLayer layer, OnReleaseCompletedListener listener) {
        this.runnable = runnable;
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void run() {
        runnable.overLayerManager.removeLayer(layer);
        layer.releaseLayer();
        if (listener != null) listener.onSuccess();
    }
}
