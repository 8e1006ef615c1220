/* Stand-in for the LanSong Instagram-style filter LanSongIFWaldenFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFWaldenFilter extends LanSongFilter {
    public LanSongIFWaldenFilter(Context context, String name) {
        setFilterName(name);
    }
}
