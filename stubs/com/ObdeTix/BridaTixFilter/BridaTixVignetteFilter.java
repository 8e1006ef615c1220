/* Stand-in for the renamed LanSong GPU filter BridaTixVignetteFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixVignetteFilter extends BridaTixFilter {
}
