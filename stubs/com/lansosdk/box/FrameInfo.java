/* Stand-in for the LanSong video SDK: FrameInfo, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class FrameInfo {
}
