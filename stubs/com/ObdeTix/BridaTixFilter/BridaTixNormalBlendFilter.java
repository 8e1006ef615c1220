/* Stand-in for the renamed LanSong GPU filter BridaTixNormalBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixNormalBlendFilter extends BridaTixTwoInputFilter {
}
