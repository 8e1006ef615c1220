/* Stand-in for the renamed LanSong GPU filter BridaTixToonFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixToonFilter extends BridaTixFilter {
}
