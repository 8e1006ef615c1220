/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundPathLoadTask, on the live GL thread makes the loaded picture the background layer of a ZSLiveRunnable and tells the listener. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BackGroundPathLoadTask extends BitmapLayerLoadCallback {
    private final ZSLiveRunnable runnable;
    private final String path;

    public BackGroundPathLoadTask(ZSLiveRunnable runnable, OnAddLayerResultListener listener, String path) {
        super(listener);
        this.runnable = runnable;
        this.path = path;
    }

    @Override
    public void onLoaded(Bitmap bmp) {
        if (failed(bmp)) {
            runnable.clearBackGroundAdding();
            return;
        }
        ZSLiveRunnable.doPostTask(runnable, () -> {
            LSOCamLayer layer = bitmapLayer(LSOCamLayer.LAYER_TYPE_BG_BITMAP, runnable.context, bmp, path, runnable.compWidth, runnable.compHeight);
            layer.setName(ZSLiveRunnable.nextBackGroundLayerName(runnable));
            ZSLiveRunnable.doSwitchBackGroundLayer(runnable, layer);
            if (listener != null) listener.onSuccess(layer);
        });
    }
}
