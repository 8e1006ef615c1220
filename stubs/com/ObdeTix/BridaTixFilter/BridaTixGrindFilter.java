/* Stand-in for the renamed LanSong GPU filter BridaTixGrindFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGrindFilter extends BridaTixFilter {
}
