/* Stand-in for the LanSong Instagram-style filter LanSongIFLomofiFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFLomofiFilter extends LanSongFilter {
    public LanSongIFLomofiFilter(Context context, String name) {
        setFilterName(name);
    }
}
