/* Stand-in for the renamed LanSong GPU filter BridaTixDarkenBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDarkenBlendFilter extends BridaTixTwoInputFilter {
}
