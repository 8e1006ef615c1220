/* Stand-in for the renamed LanSong GPU filter BridaTixDivideBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDivideBlendFilter extends BridaTixTwoInputFilter {
}
