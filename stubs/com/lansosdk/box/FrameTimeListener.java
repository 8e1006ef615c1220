/* Stand-in for the LanSong video SDK: FrameTimeListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface FrameTimeListener {
    void onFrameEncoded(long a0);
}
