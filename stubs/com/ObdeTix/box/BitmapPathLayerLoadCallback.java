/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BitmapPathLayerLoadCallback, adds a picture file as a bitmap layer of an LSOLayerRenderRunnable and tells the listener. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BitmapPathLayerLoadCallback extends BitmapLayerLoadCallback {
    private final LSOLayerRenderRunnable runnable;
    private final String path;

    public BitmapPathLayerLoadCallback(LSOLayerRenderRunnable runnable, boolean ownVideoAnimation, OnAddLayerResultListener listener, String path) {
        super(listener);
        this.runnable = runnable;
        this.path = path;
    }

    @Override
    public void onLoaded(Bitmap bmp) {
        if (failed(bmp)) return;
        LSOCamLayer layer = bitmapLayer(LSOCamLayer.LAYER_TYPE_BITMAP, runnable.context, bmp, path, runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
