/* Stand-in for the renamed LanSong GPU filter BridaTixColorMatrixFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorMatrixFilter extends BridaTixFilter {
}
