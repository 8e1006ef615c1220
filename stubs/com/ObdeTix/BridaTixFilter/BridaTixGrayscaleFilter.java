/* Stand-in for the renamed LanSong GPU filter BridaTixGrayscaleFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGrayscaleFilter extends BridaTixFilter {
}
