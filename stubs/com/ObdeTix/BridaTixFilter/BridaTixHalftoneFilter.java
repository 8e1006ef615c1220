/* Stand-in for the renamed LanSong GPU filter BridaTixHalftoneFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHalftoneFilter extends BridaTixFilter {
}
