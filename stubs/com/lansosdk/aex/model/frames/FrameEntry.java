/* Stand-in for the LanSong video SDK: FrameEntry, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex.model.frames;

public class FrameEntry {
    public int frameIndex;
}
