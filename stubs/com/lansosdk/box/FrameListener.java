/* Stand-in for the LanSong video SDK: FrameListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface FrameListener {
    void onFrame(Layer a0, long a1);
}
