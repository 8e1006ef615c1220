/* Stand-in for the renamed LanSong GPU filter BridaTixColorBurnBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorBurnBlendFilter extends BridaTixTwoInputFilter {
}
