/* Stand-in for the renamed LanSong GPU filter BridaTixAlphaBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixAlphaBlendFilter extends BridaTixTwoInputFilter {
}
