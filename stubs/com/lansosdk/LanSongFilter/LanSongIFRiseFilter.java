/* Stand-in for the LanSong Instagram-style filter LanSongIFRiseFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFRiseFilter extends LanSongFilter {
    public LanSongIFRiseFilter(Context context, String name) {
        setFilterName(name);
    }
}
