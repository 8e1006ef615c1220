/* Stand-in for the LanSong video SDK: AECompositionRunnable, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class AECompositionRunnable {
    public void processFrame(FrameInfo a0) {}
}
