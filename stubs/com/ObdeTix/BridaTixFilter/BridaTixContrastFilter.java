/* Stand-in for the renamed LanSong GPU filter BridaTixContrastFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixContrastFilter extends BridaTixFilter {
}
