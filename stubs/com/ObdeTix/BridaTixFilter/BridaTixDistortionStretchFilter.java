/* Stand-in for the renamed LanSong GPU filter BridaTixDistortionStretchFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDistortionStretchFilter extends BridaTixFilter {
}
