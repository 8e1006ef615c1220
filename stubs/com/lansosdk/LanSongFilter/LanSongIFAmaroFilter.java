/* Stand-in for the LanSong Instagram-style filter LanSongIFAmaroFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFAmaroFilter extends LanSongFilter {
    public LanSongIFAmaroFilter(Context context, String name) {
        setFilterName(name);
    }
}
