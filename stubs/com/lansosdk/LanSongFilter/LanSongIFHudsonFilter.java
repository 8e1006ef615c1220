/* Stand-in for the LanSong Instagram-style filter LanSongIFHudsonFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFHudsonFilter extends LanSongFilter {
    public LanSongIFHudsonFilter(Context context, String name) {
        setFilterName(name);
    }
}
