/* Stand-in for the renamed LanSong GPU filter BridaTixReplacePixelToPixelFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixReplacePixelToPixelFilter extends BridaTixFilter {
}
