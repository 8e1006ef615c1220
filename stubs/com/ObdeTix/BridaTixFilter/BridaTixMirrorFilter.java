/* Stand-in for the renamed LanSong GPU filter BridaTixMirrorFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMirrorFilter extends BridaTixFilter {
}
