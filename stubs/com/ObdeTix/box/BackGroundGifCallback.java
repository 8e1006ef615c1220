/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundGifCallback, makes a loaded GIF the background layer of an LSOLayerRenderRunnable (old background layers are released) and tells the listener. */
package com.ObdeTix.box;

public class BackGroundGifCallback extends GifLayerCallback {
    private final LSOLayerRenderRunnable runnable;

    public BackGroundGifCallback(LSOLayerRenderRunnable runnable, GifLayerLoader loader, OnAddLayerResultListener listener) {
        super(listener);
        this.runnable = runnable;
    }

    @Override
    public void onLoaded(GifLayerLoader loader) {
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_GIF, runnable.context, loader.path, loader.width, loader.height,
                Long.MAX_VALUE, runnable.compWidth, runnable.compHeight);
        for (LSOCamLayer old : runnable.backGroundLayers.getLayers()) old.release();
        runnable.backGroundLayers.getLayers().clear();
        runnable.backGroundLayers.addLayer(layer);
        runnable.clearBackGroundAdding();
        if (listener != null) listener.onSuccess(layer);
    }
}
