/* Stand-in for the renamed LanSong GPU filter BridaTixEmeraldFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixEmeraldFilter extends BridaTixFilter {
    public BridaTixEmeraldFilter(Context context) {}
}
