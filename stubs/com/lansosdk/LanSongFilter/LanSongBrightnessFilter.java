/* Stand-in for the LanSong brightness filter (com.lansosdk.LanSongFilter.LanSongBrightnessFilter); no shader work. */
package com.lansosdk.LanSongFilter;

public class LanSongBrightnessFilter extends LanSongFilter {
}
