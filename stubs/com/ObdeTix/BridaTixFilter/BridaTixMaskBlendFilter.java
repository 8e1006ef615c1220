/* Stand-in for the renamed LanSong GPU filter BridaTixMaskBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMaskBlendFilter extends BridaTixTwoInputFilter {
}
