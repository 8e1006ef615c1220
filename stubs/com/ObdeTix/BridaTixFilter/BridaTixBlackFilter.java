/* Stand-in for the renamed LanSong GPU filter BridaTixBlackFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixBlackFilter extends BridaTixFilter {
}
