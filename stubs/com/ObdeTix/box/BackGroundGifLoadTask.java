/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundGifLoadTask, on the live GL thread makes a loaded GIF the background layer of a ZSLiveRunnable and tells the listener. */
package com.ObdeTix.box;

public class BackGroundGifLoadTask extends GifLayerCallback {
    private final ZSLiveRunnable runnable;

    public BackGroundGifLoadTask(ZSLiveRunnable runnable, GifLayerLoader loader, OnAddLayerResultListener listener) {
        super(listener);
        this.runnable = runnable;
    }

    @Override
    public void onLoaded(GifLayerLoader loader) {
        ZSLiveRunnable.doPostTask(runnable, () -> {
            LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_GIF, runnable.context, loader.path, loader.width, loader.height,
                    Long.MAX_VALUE, runnable.compWidth, runnable.compHeight);
            layer.setName(ZSLiveRunnable.nextBackGroundLayerName(runnable));
            ZSLiveRunnable.doSwitchBackGroundLayer(runnable, layer);
            if (listener != null) listener.onSuccess(layer);
        });
    }
}
