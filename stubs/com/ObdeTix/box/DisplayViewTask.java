/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): DisplayViewTask, on the render thread adds a display view (SurfaceTexture) that shows the given layers with the given option. */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;

import java.util.List;

public class DisplayViewTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final SurfaceTexture surface;
    private final int width, height;
    private final List<LSOCamLayer> layers;
    private final LSODisplayViewOption option;

    public DisplayViewTask(LSOLayerRenderRunnable runnable, SurfaceTexture surface, int width, int height, List<LSOCamLayer> layers, LSODisplayViewOption option) {
        this.runnable = runnable;
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.layers = layers;
        this.option = option;
    }

    @Override
    public void run() {
        RenderWindow window = new RenderWindow(surface, width, height, layers, option);
        window.create();
        runnable.windowSurfaceList.add(window);
    }
}
