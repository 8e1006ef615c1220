/* Stand-in for the LanSong video SDK: MattingMaskFilter (com.lansosdk.box.filter), the mask pass of green matting; no shader work. */
package com.lansosdk.box.filter;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class MattingMaskFilter extends LanSongFilter {
}
