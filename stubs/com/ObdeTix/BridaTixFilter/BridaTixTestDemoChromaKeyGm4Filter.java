/* Stand-in for the renamed LanSong GPU filter BridaTixTestDemoChromaKeyGm4Filter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixTestDemoChromaKeyGm4Filter extends BridaTixFilter {
    public BridaTixTestDemoChromaKeyGm4Filter(Context context) {}
}
