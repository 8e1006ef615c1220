/* Stand-in for the renamed LanSong GPU filter BridaTixHueTestDemoFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixHueTestDemoFilter extends BridaTixFilter {
    public BridaTixHueTestDemoFilter(Context context) {}
}
