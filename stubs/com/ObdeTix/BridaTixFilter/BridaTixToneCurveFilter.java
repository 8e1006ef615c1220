/* Stand-in for the renamed LanSong GPU filter BridaTixToneCurveFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixToneCurveFilter extends BridaTixFilter {
}
