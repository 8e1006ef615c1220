/* Stand-in for the renamed LanSong GPU filter BridaTixLuminosityBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLuminosityBlendFilter extends BridaTixTwoInputFilter {
}
