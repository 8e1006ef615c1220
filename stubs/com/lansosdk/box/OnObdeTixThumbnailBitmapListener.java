/* Stand-in for the LanSong video SDK: OnObdeTixThumbnailBitmapListener, with the members the SDK sources and the app call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public interface OnObdeTixThumbnailBitmapListener {
    void onThumbnailBitmap(Bitmap bitmap);

    void onCompleted(boolean a0);
}
