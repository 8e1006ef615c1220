/* Stand-in for the renamed LanSong GPU filter BridaTixSoftLightBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSoftLightBlendFilter extends BridaTixTwoInputFilter {
}
