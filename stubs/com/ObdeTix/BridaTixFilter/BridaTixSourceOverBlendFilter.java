/* Stand-in for the renamed LanSong GPU filter BridaTixSourceOverBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSourceOverBlendFilter extends BridaTixTwoInputFilter {
}
