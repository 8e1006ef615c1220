/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): ReleaseLayerTask, on the render thread removes a layer from the renderer, releases it and tells the listener. */
package com.ObdeTix.box;

public class ReleaseLayerTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final LSOCamLayer layer;
    private final OnReleaseCompletedListener listener;

    public ReleaseLayerTask(LSOLayerRenderRunnable runnable, LSOCamLayer layer, OnReleaseCompletedListener listener) {
        this.runnable = runnable;
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void run() {
        runnable.layerManager.getLayers().remove(layer);
        runnable.backGroundLayers.getLayers().remove(layer);
        runnable.overlayLayers.remove(layer);
        for (RenderWindow w : runnable.windowSurfaceList) w.getLayers().remove(layer);
        layer.release();
        if (listener != null) listener.onSuccess();
    }
}
