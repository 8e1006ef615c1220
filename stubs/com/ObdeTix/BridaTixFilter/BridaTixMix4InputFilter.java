/* Stand-in for the renamed LanSong GPU filter BridaTixMix4InputFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMix4InputFilter extends BridaTixFilter {
}
