/* Stand-in for the LanSong video SDK's two-pass Gaussian blur (com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter): keeps its two passes. */
package com.lansosdk.LanSongFilter;

public class LanSongGaussianBlurFilter extends LanSongFilter {
    private final LanSongFilter body1 = new LanSongFilter();
    private final LanSongFilter body2 = new LanSongFilter();

    public LanSongFilter getBlurBody1() { return body1; }

    public LanSongFilter getBlurBody2() { return body2; }
}
