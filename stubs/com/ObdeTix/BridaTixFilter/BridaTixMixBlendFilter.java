/* Stand-in for the renamed LanSong GPU filter BridaTixMixBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMixBlendFilter extends BridaTixTwoInputFilter {
}
