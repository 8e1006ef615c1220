/* Stand-in for the renamed LanSong GPU filter BridaTixLaplacianFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLaplacianFilter extends BridaTixFilter {
}
