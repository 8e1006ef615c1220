/* Stand-in for the renamed LanSong GPU filter BridaTixGM2Filter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixGM2Filter extends BridaTixFilter {
    public BridaTixGM2Filter(Context context) {}
}
