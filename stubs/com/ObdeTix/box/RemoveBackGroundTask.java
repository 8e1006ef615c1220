/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RemoveBackGroundTask, on the live GL thread releases and removes the background layers. */
package com.ObdeTix.box;

public class RemoveBackGroundTask implements Runnable {
    private final ZSLiveRunnable runnable;

    public RemoveBackGroundTask(ZSLiveRunnable runnable) { this.runnable = runnable; }

    @Override
    public void run() {
        for (LSOCamLayer l : runnable.camLayerRenderer.getLayers()) l.release();
        runnable.camLayerRenderer.getLayers().clear();
        runnable.backGroundLayer = null;
        runnable.clearBackGroundAdding();
    }
}
