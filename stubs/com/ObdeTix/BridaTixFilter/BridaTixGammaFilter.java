/* Stand-in for the renamed LanSong GPU filter BridaTixGammaFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGammaFilter extends BridaTixFilter {
}
