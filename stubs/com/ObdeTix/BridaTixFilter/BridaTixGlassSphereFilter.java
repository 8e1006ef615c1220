/* Stand-in for the renamed LanSong GPU filter BridaTixGlassSphereFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGlassSphereFilter extends BridaTixFilter {
}
