/* Stand-in for the renamed LanSong GPU filter BridaTixDistortionPinchFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixDistortionPinchFilter extends BridaTixFilter {
}
