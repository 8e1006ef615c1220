/* Stand-in for the renamed LanSong GPU filter BridaTixAdjustAlphaFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixAdjustAlphaFilter extends BridaTixFilter {
}
