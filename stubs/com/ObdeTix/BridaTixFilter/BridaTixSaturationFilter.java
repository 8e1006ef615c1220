/* Stand-in for the renamed LanSong GPU filter BridaTixSaturationFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSaturationFilter extends BridaTixFilter {
}
