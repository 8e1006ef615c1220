/* Stand-in for the LanSong Instagram-style filter LanSongIFBrannanFilter (com.lansosdk.LanSongFilter): keeps its name; no shader work. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFBrannanFilter extends LanSongFilter {
    public LanSongIFBrannanFilter(Context context, String name) {
        setFilterName(name);
    }
}
