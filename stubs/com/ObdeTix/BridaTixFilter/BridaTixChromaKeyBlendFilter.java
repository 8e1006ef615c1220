/* Stand-in for the renamed LanSong GPU filter BridaTixChromaKeyBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixChromaKeyBlendFilter extends BridaTixTwoInputFilter {
}
