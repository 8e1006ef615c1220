/* Stand-in for the renamed LanSong GPU filter BridaTixCoolFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixCoolFilter extends BridaTixFilter {
    public BridaTixCoolFilter(Context context) {}
}
