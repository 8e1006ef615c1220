/* Stand-in for the renamed LanSong GPU filter BridaTixMonochromeFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMonochromeFilter extends BridaTixFilter {
}
