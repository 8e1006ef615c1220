/* Stand-in for the renamed LanSong GPU filter BridaTixHazeFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHazeFilter extends BridaTixFilter {
}
