/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): AddSurfaceLayerEventTask, on the render thread adds a surface layer and tells the listener about its Surface and the layer. */
package com.ObdeTix.box;

public class AddSurfaceLayerEventTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final int width, height;
    private final OnAddSurfaceLayerEventListener listener;

    public AddSurfaceLayerEventTask(LSOLayerRenderRunnable runnable, int width, int height, OnAddSurfaceLayerEventListener listener) {
        this.runnable = runnable;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() {
        SurfaceLayer layer = new SurfaceLayer(runnable.context, width, height, null, runnable.renderHandler);
        layer.initOnGPU(runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) {
            listener.onSurfaceTextureCreated(layer.surfaceTexture, layer.surface);
            listener.onSurfaceLayerCreated(layer);
            listener.onSurfaceTextureAvailable();
        }
    }
}
