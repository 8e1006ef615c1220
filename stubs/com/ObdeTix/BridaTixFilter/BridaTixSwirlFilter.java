/* Stand-in for the renamed LanSong GPU filter BridaTixSwirlFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSwirlFilter extends BridaTixFilter {
}
