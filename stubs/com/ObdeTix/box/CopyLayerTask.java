/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CopyLayerTask, on the render thread adds a layer with the same source, type and size as an existing one and tells the listener. */
package com.ObdeTix.box;

public class CopyLayerTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final LSOCamLayer source;
    private final OnAddLayerResultListener listener;

    public CopyLayerTask(LSOLayerRenderRunnable runnable, LSOCamLayer source, boolean initOnly, OnAddLayerResultListener listener) {
        this.runnable = runnable;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (source.isReleased()) {
            if (listener != null) listener.onError("copy layer error. source layer is released.");
            return;
        }
        LSOCamLayer layer = LayerManager.newLayer(LSOCamLayer.LAYER_TYPE_COPY_LAYER, runnable.context, source.getOriginalPath(),
                source.getOriginalWidth(), source.getOriginalHeight(), source.getOriginalDurationUs(), runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
