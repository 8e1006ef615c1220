/* Stand-in for the LanSong Instagram-style filter LanSongIFSierraFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFSierraFilter extends LanSongFilter {
    public LanSongIFSierraFilter(Context context, String name) {
        setFilterName(name);
    }
}
