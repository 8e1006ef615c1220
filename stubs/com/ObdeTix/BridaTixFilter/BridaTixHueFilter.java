/* Stand-in for the renamed LanSong GPU filter BridaTixHueFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHueFilter extends BridaTixFilter {
}
