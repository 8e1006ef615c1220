/* Stand-in for the LanSong video SDK: CompositionCallback, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface CompositionCallback {
    void onFrameReady(FrameInfo a0);
}
