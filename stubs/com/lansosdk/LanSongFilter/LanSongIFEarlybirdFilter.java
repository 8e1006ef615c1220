/* Stand-in for the LanSong Instagram-style filter LanSongIFEarlybirdFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFEarlybirdFilter extends LanSongFilter {
    public LanSongIFEarlybirdFilter(Context context, String name) {
        setFilterName(name);
    }
}
