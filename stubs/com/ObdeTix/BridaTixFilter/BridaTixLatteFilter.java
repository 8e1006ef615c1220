/* Stand-in for the renamed LanSong GPU filter BridaTixLatteFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLatteFilter extends BridaTixFilter {
}
