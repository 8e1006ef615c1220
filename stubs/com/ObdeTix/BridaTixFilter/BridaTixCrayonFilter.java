/* Stand-in for the renamed LanSong GPU filter BridaTixCrayonFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixCrayonFilter extends BridaTixFilter {
    public BridaTixCrayonFilter(Context context) {}
}
