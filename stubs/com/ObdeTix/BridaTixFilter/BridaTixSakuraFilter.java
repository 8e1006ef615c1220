/* Stand-in for the renamed LanSong GPU filter BridaTixSakuraFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixSakuraFilter extends BridaTixFilter {
    public BridaTixSakuraFilter(Context context) {}
}
