/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): AddForeGroundLayerTask, on the live GL thread adds an empty foreground ZSLayer of the composition size and tells the listener. */
package com.ObdeTix.box;

public class AddForeGroundLayerTask implements Runnable {
    private final ZSLiveRunnable runnable;
    private final OnAddForeGroundLayerListener listener;

    public AddForeGroundLayerTask(ZSLiveRunnable runnable, OnAddForeGroundLayerListener listener) {
        this.runnable = runnable;
        this.listener = listener;
    }

    @Override
    public void run() {
        ZSLayer layer = new ZSLayer(runnable.context, runnable.compWidth, runnable.compHeight, runnable.surfaceWidth, runnable.surfaceHeight);
        layer.setName(ZSLiveRunnable.nextForeGroundLayerName(runnable));
        runnable.overLayerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
