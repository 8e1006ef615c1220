/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RgbaLayerTask, on the render thread adds a layer that the app pushes RGBA frames into and tells the listener. */
package com.ObdeTix.box;

public class RgbaLayerTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final int width, height;
    private final OnAddLayerResultListener listener;

    public RgbaLayerTask(LSOLayerRenderRunnable runnable, int width, int height, OnAddLayerResultListener listener) {
        this.runnable = runnable;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() {
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_RGBA, runnable.context, "data", width, height, Long.MAX_VALUE,
                runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
