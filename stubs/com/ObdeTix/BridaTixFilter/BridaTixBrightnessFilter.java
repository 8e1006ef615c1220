/* Stand-in for the renamed LanSong GPU filter BridaTixBrightnessFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixBrightnessFilter extends BridaTixFilter {
}
