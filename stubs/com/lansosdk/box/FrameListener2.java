/* Stand-in for the LanSong video SDK's frame listener (com.lansosdk.box.FrameListener2): decoders report frames and the end
   of decoding; implementers override the callbacks they need. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public interface FrameListener2 {
    default void onFrame(Bitmap bitmap, long timeUs) {}

    default void onComplete() {}

    default void onThumbnail(Bitmap bitmap, long timeUs) {}

    default void onCompleted() {}
}
