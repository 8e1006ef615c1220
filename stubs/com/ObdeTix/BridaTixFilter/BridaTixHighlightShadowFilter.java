/* Stand-in for the renamed LanSong GPU filter BridaTixHighlightShadowFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixHighlightShadowFilter extends BridaTixFilter {
}
