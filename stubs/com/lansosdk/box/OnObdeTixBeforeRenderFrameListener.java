/* Stand-in for the LanSong video SDK: OnObdeTixBeforeRenderFrameListener (com.lansosdk.box), called with the time of each frame before it is drawn. */
package com.lansosdk.box;

public interface OnObdeTixBeforeRenderFrameListener {
    void onBeforeRenderFrame(long timeUs);
}
