/* Stand-in for the renamed LanSong GPU filter BridaTixLinearBurnBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLinearBurnBlendFilter extends BridaTixTwoInputFilter {
}
