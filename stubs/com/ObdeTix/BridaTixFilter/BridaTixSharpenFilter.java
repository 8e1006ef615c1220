/* Stand-in for the renamed LanSong GPU filter BridaTixSharpenFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSharpenFilter extends BridaTixFilter {
}
