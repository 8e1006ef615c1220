/* Stand-in for the LanSong Instagram-style filter LanSongIFValenciaFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFValenciaFilter extends LanSongFilter {
    public LanSongIFValenciaFilter(Context context, String name) {
        setFilterName(name);
    }
}
