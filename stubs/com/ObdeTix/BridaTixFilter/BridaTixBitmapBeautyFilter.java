/* Stand-in for the renamed LanSong GPU filter BridaTixBitmapBeautyFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixBitmapBeautyFilter extends BridaTixFilter {
}
