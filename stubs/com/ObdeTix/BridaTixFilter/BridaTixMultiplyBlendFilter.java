/* Stand-in for the renamed LanSong GPU filter BridaTixMultiplyBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMultiplyBlendFilter extends BridaTixTwoInputFilter {
}
