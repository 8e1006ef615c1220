/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RemoveDisplayViewTask, on the render thread removes and releases the display views drawing to a SurfaceTexture. */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;

import java.util.Iterator;

public class RemoveDisplayViewTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final SurfaceTexture surface;

    public RemoveDisplayViewTask(LSOLayerRenderRunnable runnable, SurfaceTexture surface) {
        this.runnable = runnable;
        this.surface = surface;
    }

    @Override
    public void run() {
        for (Iterator<RenderWindow> it = runnable.windowSurfaceList.iterator(); it.hasNext(); ) {
            RenderWindow w = it.next();
            if (w.isFor(surface)) {
                w.release();
                it.remove();
            }
        }
    }
}
