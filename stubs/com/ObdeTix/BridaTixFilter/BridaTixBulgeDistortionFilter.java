/* Stand-in for the renamed LanSong GPU filter BridaTixBulgeDistortionFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixBulgeDistortionFilter extends BridaTixFilter {
}
