/* Stand-in for the renamed LanSong GPU filter BridaTixGrindFaceFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGrindFaceFilter extends BridaTixFilter {
}
