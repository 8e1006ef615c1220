/* Stand-in for the LanSong Instagram-style filter LanSongIFToasterFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFToasterFilter extends LanSongFilter {
    public LanSongIFToasterFilter(Context context, String name) {
        setFilterName(name);
    }
}
