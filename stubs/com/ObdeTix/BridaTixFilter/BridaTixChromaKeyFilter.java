/* Stand-in for the renamed LanSong GPU filter BridaTixChromaKeyFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixChromaKeyFilter extends BridaTixFilter {
}
