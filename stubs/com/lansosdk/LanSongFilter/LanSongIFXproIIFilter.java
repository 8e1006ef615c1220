/* Stand-in for the LanSong Instagram-style filter LanSongIFXproIIFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFXproIIFilter extends LanSongFilter {
    public LanSongIFXproIIFilter(Context context, String name) {
        setFilterName(name);
    }
}
