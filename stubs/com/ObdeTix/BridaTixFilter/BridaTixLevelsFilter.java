/* Stand-in for the renamed LanSong GPU filter BridaTixLevelsFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLevelsFilter extends BridaTixFilter {
}
