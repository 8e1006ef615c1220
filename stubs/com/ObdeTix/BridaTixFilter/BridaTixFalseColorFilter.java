/* Stand-in for the renamed LanSong GPU filter BridaTixFalseColorFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixFalseColorFilter extends BridaTixFilter {
}
