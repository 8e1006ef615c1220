/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): UpdateDisplayViewTask, on the render thread changes which layers the display views of a SurfaceTexture show. */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;

import java.util.List;

public class UpdateDisplayViewTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final SurfaceTexture surface;
    private final List<LSOCamLayer> layers;

    public UpdateDisplayViewTask(LSOLayerRenderRunnable runnable, SurfaceTexture surface, List<LSOCamLayer> layers) {
        this.runnable = runnable;
        this.surface = surface;
        this.layers = layers;
    }

    @Override
    public void run() {
        for (RenderWindow w : runnable.windowSurfaceList) if (w.isFor(surface)) w.setLayers(layers);
    }
}
