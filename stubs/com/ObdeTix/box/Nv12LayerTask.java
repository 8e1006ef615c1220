/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): Nv12LayerTask, on the render thread adds a layer that the app pushes YUV frames into and tells the listener. */
package com.ObdeTix.box;

public class Nv12LayerTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final int width, height;
    private final OnAddLayerResultListener listener;

    public Nv12LayerTask(LSOLayerRenderRunnable runnable, int width, int height, int flags, OnAddLayerResultListener listener) {
        this.runnable = runnable;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() {
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_YUV, runnable.context, "data", width, height, Long.MAX_VALUE,
                runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
