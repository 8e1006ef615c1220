/* Stand-in for the LanSong Instagram-style filter LanSongIF1977Filter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIF1977Filter extends LanSongFilter {
    public LanSongIF1977Filter(Context context, String name) {
        setFilterName(name);
    }
}
