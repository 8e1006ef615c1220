/* Stand-in for the renamed LanSong GPU filter BridaTixTestDemoBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class BridaTixTestDemoBlendFilter extends BridaTixTwoInputFilter {
    public BridaTixTestDemoBlendFilter(Context context) {}
}
