/* Stand-in for the LanSong Instagram-style filter LanSongIFHefeFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFHefeFilter extends LanSongFilter {
    public LanSongIFHefeFilter(Context context, String name) {
        setFilterName(name);
    }
}
