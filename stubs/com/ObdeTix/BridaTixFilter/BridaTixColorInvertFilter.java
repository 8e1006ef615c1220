/* Stand-in for the renamed LanSong GPU filter BridaTixColorInvertFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorInvertFilter extends BridaTixFilter {
}
