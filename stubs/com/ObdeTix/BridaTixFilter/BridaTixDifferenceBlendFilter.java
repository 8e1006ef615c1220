/* Stand-in for the renamed LanSong GPU filter BridaTixDifferenceBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDifferenceBlendFilter extends BridaTixTwoInputFilter {
}
