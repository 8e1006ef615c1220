/* Stand-in for the LanSong video SDK: MattingMaskFilter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box.filter;

public class MattingMaskFilter {
}
