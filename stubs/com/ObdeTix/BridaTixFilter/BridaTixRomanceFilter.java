/* Stand-in for the renamed LanSong GPU filter BridaTixRomanceFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixRomanceFilter extends BridaTixFilter {
    public BridaTixRomanceFilter(Context context) {}
}
