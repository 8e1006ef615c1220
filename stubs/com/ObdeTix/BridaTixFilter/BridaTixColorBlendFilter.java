/* Stand-in for the renamed LanSong GPU filter BridaTixColorBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorBlendFilter extends BridaTixTwoInputFilter {
}
