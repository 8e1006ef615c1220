/* Stand-in for the renamed LanSong GPU filter BridaTixScreenBlendFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixScreenBlendFilter extends BridaTixTwoInputFilter {
}
