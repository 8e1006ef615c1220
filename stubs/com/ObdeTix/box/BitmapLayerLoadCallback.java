/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BitmapLayerLoadCallback, what BitmapLoader calls with the loaded bitmap: this one adds it as a bitmap layer of an LSOLayerRenderRunnable and tells the listener; the background and path variants extend it. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BitmapLayerLoadCallback {
    private LSOLayerRenderRunnable runnable;
    protected OnAddLayerResultListener listener;

    protected BitmapLayerLoadCallback(OnAddLayerResultListener listener) { this.listener = listener; }

    public BitmapLayerLoadCallback(LSOLayerRenderRunnable runnable, OnAddLayerResultListener listener, Bitmap bitmap) {
        this(listener);
        this.runnable = runnable;
    }

    protected final LSOCamLayer bitmapLayer(int type, android.content.Context context, Bitmap bmp, String path, int compW, int compH) {
        return LayerManager.newLayer(type, context, path, bmp.getWidth(), bmp.getHeight(), Long.MAX_VALUE, compW, compH);
    }

    protected final boolean failed(Bitmap bmp) {
        if (bmp != null) return false;
        if (listener != null) listener.onError("load bitmap error.");
        return true;
    }

    public void onLoaded(Bitmap bmp) {
        if (failed(bmp)) return;
        LSOCamLayer layer = bitmapLayer(LSOCamLayer.LAYER_TYPE_BITMAP, runnable.context, bmp, "bitmap", runnable.compWidth, runnable.compHeight);
        runnable.layerManager.addLayer(layer);
        if (listener != null) listener.onSuccess(layer);
    }
}
