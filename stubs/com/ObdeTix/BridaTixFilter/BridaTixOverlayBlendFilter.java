/* Stand-in for the renamed LanSong GPU filter BridaTixOverlayBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixOverlayBlendFilter extends BridaTixTwoInputFilter {
}
