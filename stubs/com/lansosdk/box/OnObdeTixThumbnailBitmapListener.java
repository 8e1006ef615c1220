/* Stand-in for the LanSong video SDK: OnObdeTixThumbnailBitmapListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixThumbnailBitmapListener {
    void onCompleted(boolean a0);
}
