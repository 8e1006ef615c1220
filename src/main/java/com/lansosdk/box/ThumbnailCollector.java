/*
 * Adds each thumbnail bitmap to the counter's list, ignoring its timestamp, and tells the counter
 * when the thumbnails are complete.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

final class ThumbnailCollector implements FrameListener2 {
    private LSOGetThumbnailCount counter;

    ThumbnailCollector(LSOGetThumbnailCount counter) {
        this.counter = counter;
    }

    @Override
    public final void onCompleted() {
        counter.notifyCompleted();
    }

    @Override
    public final void onThumbnail(Bitmap bitmap, long timestamp) {
        counter.thumbnails.add(bitmap);
    }
}
