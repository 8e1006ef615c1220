/* Stand-in for the renamed LanSong GPU filter BridaTixExclusionBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixExclusionBlendFilter extends BridaTixTwoInputFilter {
}
