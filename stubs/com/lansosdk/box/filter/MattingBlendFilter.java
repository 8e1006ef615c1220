/* Stand-in for the LanSong video SDK: MattingBlendFilter (com.lansosdk.box.filter), the blend pass of green matting, a two-input filter; no shader work. */
package com.lansosdk.box.filter;

import com.lansosdk.LanSongFilter.LanSongTwoInputFilter;

public class MattingBlendFilter extends LanSongTwoInputFilter {
}
