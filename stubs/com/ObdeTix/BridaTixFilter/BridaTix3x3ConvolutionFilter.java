/* Stand-in for the renamed LanSong GPU filter BridaTix3x3ConvolutionFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTix3x3ConvolutionFilter extends BridaTixFilter {
}
