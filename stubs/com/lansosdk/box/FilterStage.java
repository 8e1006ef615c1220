/* Stand-in for the LanSong video SDK: FilterStage, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.content.Context;
import com.lansosdk.LanSongFilter.LanSongTwoInputFilter;
import com.lansosdk.box.filter.GreenMattingFilter;
import com.lansosdk.box.filter.MattingMaskFilter;
import com.lansosdk.box.filter.OpacityFilter;

public class FilterStage {
    public FilterStage(Context a0, GreenMattingFilter a1) {}
    public FilterStage(Context a0, MattingMaskFilter a1) {}
    public FilterStage(Context a0, LanSongTwoInputFilter a1) {}
    public FilterStage(Context a0, OpacityFilter a1) {}
    public void release() {}
    public int apply(int a0, int a1, int a2) { return 0; }
}
