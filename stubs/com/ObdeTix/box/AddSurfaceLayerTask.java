/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): AddSurfaceLayerTask, on the render thread creates a surface layer's Surface and adds the layer (waking the caller in waitInit). */
package com.ObdeTix.box;

public class AddSurfaceLayerTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final SurfaceLayer layer;

    public AddSurfaceLayerTask(LSOLayerRenderRunnable runnable, SurfaceLayer layer) {
        this.runnable = runnable;
        this.layer = layer;
    }

    @Override
    public void run() {
        layer.initOnGPU(runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
    }
}
