/* Stand-in for the LanSong video SDK: OnTakePictureListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;

public interface OnTakePictureListener {
    void onTakePicture(Bitmap a0);
}
