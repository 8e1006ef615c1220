/* Stand-in for the LanSong video SDK: RawFrame, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class RawFrame {
    public byte[] data;
    public long ptsUs;
}
