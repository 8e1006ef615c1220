/* Stand-in for the renamed LanSong GPU filter BridaTixHardLightBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHardLightBlendFilter extends BridaTixTwoInputFilter {
}
