/* Stand-in for the renamed LanSong GPU filter BridaTixMosaicRectFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMosaicRectFilter extends BridaTixFilter {
}
