/* Stand-in for the renamed LanSong GPU filter BridaTixExposureFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixExposureFilter extends BridaTixFilter {
}
