/* Stand-in for the renamed LanSong GPU filter BridaTixColorBalanceFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixColorBalanceFilter extends BridaTixFilter {
}
