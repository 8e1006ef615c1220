/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): GifLayerCallback, adds a loaded GIF as a layer of an LSOLayerRenderRunnable and tells the listener; the background variants extend it. */
package com.ObdeTix.box;

public class GifLayerCallback {
    private LSOLayerRenderRunnable runnable;
    protected final OnAddLayerResultListener listener;

    protected GifLayerCallback(OnAddLayerResultListener listener) { this.listener = listener; }

    public GifLayerCallback(LSOLayerRenderRunnable runnable, GifLayerLoader loader, OnAddLayerResultListener listener) {
        this(listener);
        this.runnable = runnable;
    }

    public void onLoaded(GifLayerLoader loader) {
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_GIF, runnable.context, loader.path, loader.width, loader.height,
                Long.MAX_VALUE, runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
