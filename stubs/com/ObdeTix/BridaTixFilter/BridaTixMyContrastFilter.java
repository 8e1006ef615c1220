/* Stand-in for the renamed LanSong GPU filter BridaTixMyContrastFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMyContrastFilter extends BridaTixFilter {
}
