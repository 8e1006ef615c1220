/* Stand-in for the renamed LanSong GPU filter BridaTixDissolveBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDissolveBlendFilter extends BridaTixTwoInputFilter {
}
