/* Stand-in for the renamed LanSong GPU filter BridaTixPixelationFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixPixelationFilter extends BridaTixFilter {
}
