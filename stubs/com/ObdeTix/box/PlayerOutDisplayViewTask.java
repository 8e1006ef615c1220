/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PlayerOutDisplayViewTask, on the render thread sets the view that shows the composited data-out image (replacing an earlier one). */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;

public class PlayerOutDisplayViewTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final SurfaceTexture surface;

    public PlayerOutDisplayViewTask(LSOLayerRenderRunnable runnable, SurfaceTexture surface) {
        this.runnable = runnable;
        this.surface = surface;
    }

    @Override
    public void run() {
        if (runnable.displayWindow != null) runnable.displayWindow.release();
        runnable.displayWindow = new RenderWindow(surface, runnable.compWidth, runnable.compHeight, null, new LSODisplayViewOption(false, true));
        runnable.displayWindow.create();
    }
}
