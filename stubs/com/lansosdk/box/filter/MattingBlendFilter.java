/* Stand-in for the LanSong video SDK: MattingBlendFilter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box.filter;

import com.lansosdk.LanSongFilter.LanSongTwoInputFilter;

public class MattingBlendFilter extends LanSongTwoInputFilter {
}
