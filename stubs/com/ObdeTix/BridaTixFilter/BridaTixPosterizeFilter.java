/* Stand-in for the renamed LanSong GPU filter BridaTixPosterizeFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixPosterizeFilter extends BridaTixFilter {
}
