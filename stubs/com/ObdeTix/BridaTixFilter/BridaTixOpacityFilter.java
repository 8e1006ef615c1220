/* Stand-in for the renamed LanSong GPU filter BridaTixOpacityFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixOpacityFilter extends BridaTixFilter {
}
