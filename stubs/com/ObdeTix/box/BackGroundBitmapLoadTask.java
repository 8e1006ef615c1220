/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundBitmapLoadTask, on the live GL thread makes the loaded picture the background layer of a ZSLiveRunnable and tells the listener. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BackGroundBitmapLoadTask extends BitmapLayerLoadCallback {
    private final ZSLiveRunnable runnable;

    public BackGroundBitmapLoadTask(ZSLiveRunnable runnable, OnAddLayerResultListener listener) {
        super(listener);
        this.runnable = runnable;

    }

    @Override
    public void onLoaded(Bitmap bmp) {
        if (failed(bmp)) {
            runnable.clearBackGroundAdding();
            return;
        }
        ZSLiveRunnable.doPostTask(runnable, () -> {
            LSOCamLayer layer = bitmapLayer(LSOCamLayer.LAYER_TYPE_BG_BITMAP, runnable.context, bmp, "bitmap", runnable.compWidth, runnable.compHeight);
            layer.setName(ZSLiveRunnable.nextBackGroundLayerName(runnable));
            ZSLiveRunnable.doSwitchBackGroundLayer(runnable, layer);
            if (listener != null) listener.onSuccess(layer);
        });
    }
}
