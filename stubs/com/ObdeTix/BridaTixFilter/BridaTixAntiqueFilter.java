/* Stand-in for the renamed LanSong GPU filter BridaTixAntiqueFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixAntiqueFilter extends BridaTixFilter {
    public BridaTixAntiqueFilter(Context context) {}
}
