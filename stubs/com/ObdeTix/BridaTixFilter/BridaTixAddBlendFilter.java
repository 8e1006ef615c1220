/* Stand-in for the renamed LanSong GPU filter BridaTixAddBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixAddBlendFilter extends BridaTixTwoInputFilter {
}
