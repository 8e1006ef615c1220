/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PlayerOutLayersTask, on the render thread sets which layers go into the data output. */
package com.ObdeTix.box;

import java.util.List;

public class PlayerOutLayersTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final List<LSOCamLayer> layers;

    public PlayerOutLayersTask(LSOLayerRenderRunnable runnable, List<LSOCamLayer> layers) {
        this.runnable = runnable;
        this.layers = layers;
    }

    @Override
    public void run() {
        runnable.overlayLayers.clear();
        runnable.overlayLayers.addAll(layers);
    }
}
