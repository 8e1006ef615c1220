/* Stand-in for the LanSong Instagram-style filter LanSongIFNashvilleFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFNashvilleFilter extends LanSongFilter {
    public LanSongIFNashvilleFilter(Context context, String name) {
        setFilterName(name);
    }
}
