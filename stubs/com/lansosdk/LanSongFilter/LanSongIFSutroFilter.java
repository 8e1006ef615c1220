/* Stand-in for the LanSong Instagram-style filter LanSongIFSutroFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFSutroFilter extends LanSongFilter {
    public LanSongIFSutroFilter(Context context, String name) {
        setFilterName(name);
    }
}
