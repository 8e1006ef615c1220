/* Stand-in for the renamed LanSong GPU filter BridaTixSepiaFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSepiaFilter extends BridaTixFilter {
}
