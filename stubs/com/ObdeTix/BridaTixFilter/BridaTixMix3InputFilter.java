/* Stand-in for the renamed LanSong GPU filter BridaTixMix3InputFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMix3InputFilter extends BridaTixFilter {
}
