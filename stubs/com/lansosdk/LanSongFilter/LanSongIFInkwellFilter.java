/* Stand-in for the LanSong Instagram-style filter LanSongIFInkwellFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFInkwellFilter extends LanSongFilter {
    public LanSongIFInkwellFilter(Context context, String name) {
        setFilterName(name);
    }
}
