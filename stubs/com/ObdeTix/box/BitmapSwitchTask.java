/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BitmapSwitchTask, switches a ZSLayer to a bitmap (recycled afterwards when asked); no texture is uploaded. */
package com.ObdeTix.box;

import android.graphics.Bitmap;

public class BitmapSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final Bitmap bitmap;
    private final boolean recycle;
    private final OnSwitchStatusListener listener;

    public BitmapSwitchTask(ZSLayer layer, Bitmap bitmap, boolean recycle, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.bitmap = bitmap;
        this.recycle = recycle;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (bitmap == null || bitmap.isRecycled()) {
            if (listener != null) listener.onError("switchBitmap error. bitmap is null or recycled.");
            return;
        }
        layer.layerInputManager.addInput(new LayerInput("bitmap", bitmap.getWidth(), bitmap.getHeight(), Long.MAX_VALUE, listener));
        if (recycle) bitmap.recycle();
    }
}
