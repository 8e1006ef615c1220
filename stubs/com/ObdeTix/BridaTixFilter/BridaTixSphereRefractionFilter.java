/* Stand-in for the renamed LanSong GPU filter BridaTixSphereRefractionFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixSphereRefractionFilter extends BridaTixFilter {
}
