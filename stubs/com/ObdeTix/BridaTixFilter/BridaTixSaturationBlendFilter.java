/* Stand-in for the renamed LanSong GPU filter BridaTixSaturationBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSaturationBlendFilter extends BridaTixTwoInputFilter {
}
