/* Stand-in for the renamed LanSong GPU filter BridaTixSketchFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixSketchFilter extends BridaTixFilter {
    public BridaTixSketchFilter(Context context) {}
}
