/* Stand-in for the renamed LanSong GPU filter BridaTixWhiteBalanceFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixWhiteBalanceFilter extends BridaTixFilter {
}
