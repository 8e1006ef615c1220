/* Stand-in for the renamed LanSong GPU filter BridaTixHueBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHueBlendFilter extends BridaTixTwoInputFilter {
}
