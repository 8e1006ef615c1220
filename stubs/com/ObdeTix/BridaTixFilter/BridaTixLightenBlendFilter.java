/* Stand-in for the renamed LanSong GPU filter BridaTixLightenBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLightenBlendFilter extends BridaTixTwoInputFilter {
}
