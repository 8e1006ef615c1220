/* Stand-in for the renamed LanSong GPU filter BridaTixColorDodgeBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorDodgeBlendFilter extends BridaTixTwoInputFilter {
}
