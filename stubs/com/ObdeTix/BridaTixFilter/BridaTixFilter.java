/* Stand-in for the renamed copy of the LanSong filter base (com.ObdeTix.BridaTixFilter.BridaTixFilter): the same filter as
   com.lansosdk.LanSongFilter.LanSongFilter, under the name the com.ObdeTix copy and the app use. */
package com.ObdeTix.BridaTixFilter;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class BridaTixFilter extends LanSongFilter {
    public BridaTixFilter() {}

    public BridaTixFilter(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }
}
