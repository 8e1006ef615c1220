/* Stand-in for the LanSong video SDK: MvVideoSource, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MvVideoSource {
    public MvVideoSource(String a0, String a1) {}
}
