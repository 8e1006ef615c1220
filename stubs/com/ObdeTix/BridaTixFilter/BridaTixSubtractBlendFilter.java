/* Stand-in for the renamed LanSong GPU filter BridaTixSubtractBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSubtractBlendFilter extends BridaTixTwoInputFilter {
}
