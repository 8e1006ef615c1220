/* Stand-in for the renamed LanSong GPU filter BridaTixReplaceRGBFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixReplaceRGBFilter extends BridaTixFilter {
}
