/* Stand-in for the LanSong Instagram-style filter LanSongIFLordKelvinFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFLordKelvinFilter extends LanSongFilter {
    public LanSongIFLordKelvinFilter(Context context, String name) {
        setFilterName(name);
    }
}
