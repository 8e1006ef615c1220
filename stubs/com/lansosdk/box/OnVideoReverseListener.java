/* Stand-in for the LanSong video SDK: OnVideoReverseListener (com.lansosdk.box), progress and end of reversing a video layer. */
package com.lansosdk.box;

public interface OnVideoReverseListener {
    void reverseProgress(int progress);

    void onCompleted(boolean success);
}
