/* Stand-in for the LanSong video SDK's box blur (com.lansosdk.LanSongFilter.LanSongBlurFilter): keeps its two passes. */
package com.lansosdk.LanSongFilter;

public class LanSongBlurFilter extends LanSongFilter {
    private final LanSongFilter time1 = new LanSongFilter();
    private final LanSongFilter time2 = new LanSongFilter();

    public LanSongFilter getBlurTime1() { return time1; }

    public LanSongFilter getBlurTime2() { return time2; }
}
