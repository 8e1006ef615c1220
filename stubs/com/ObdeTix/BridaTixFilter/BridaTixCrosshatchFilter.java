/* Stand-in for the renamed LanSong GPU filter BridaTixCrosshatchFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixCrosshatchFilter extends BridaTixFilter {
}
