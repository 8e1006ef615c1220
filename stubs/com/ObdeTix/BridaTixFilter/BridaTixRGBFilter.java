/* Stand-in for the renamed LanSong GPU filter BridaTixRGBFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixRGBFilter extends BridaTixFilter {
}
