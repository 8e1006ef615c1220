/* Stand-in for the LanSong video SDK: SegmentListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex.frame;

public class SegmentListener {
    public SegmentListener(FrameLoader a0) {}
}
