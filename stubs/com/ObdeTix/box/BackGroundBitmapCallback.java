/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundBitmapCallback, makes the loaded picture the background layer of an LSOLayerRenderRunnable (the old background layers are released) and tells the listener. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BackGroundBitmapCallback extends BitmapLayerLoadCallback {
    private final LSOLayerRenderRunnable runnable;

    public BackGroundBitmapCallback(LSOLayerRenderRunnable runnable, OnAddLayerResultListener listener) {
        super(listener);
        this.runnable = runnable;

    }

    @Override
    public void onLoaded(Bitmap bmp) {
        if (failed(bmp)) {
            runnable.clearBackGroundAdding();
            return;
        }
        LSOCamLayer layer = bitmapLayer(LSOCamLayer.LAYER_TYPE_BG_BITMAP, runnable.context, bmp, "bitmap", runnable.compWidth, runnable.compHeight);
        for (LSOCamLayer old : runnable.backGroundLayers.getLayers()) old.release();
        runnable.backGroundLayers.getLayers().clear();
        runnable.backGroundLayers.addLayer(layer);
        runnable.clearBackGroundAdding();
        if (listener != null) listener.onSuccess(layer);
    }
}
