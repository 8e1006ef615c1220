/*
 * On run, resizes the collected thumbnails to counter.thumbnailCount through ArrayUtil.resizeList
 * and passes the result to countListener. It does nothing when no listener is set.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.List;

final class ThumbnailCompleteTask implements Runnable {
    private LSOGetThumbnailCount counter;

    ThumbnailCompleteTask(LSOGetThumbnailCount counter) {
        this.counter = counter;
    }

    @Override
    public final void run() {
        if (counter.countListener != null) {
            List<Bitmap> resizedThumbnails = ArrayUtil.resizeList(counter.thumbnails, counter.thumbnailCount);
            counter.countListener.onCompleted(resizedThumbnails);
        }
    }
}
