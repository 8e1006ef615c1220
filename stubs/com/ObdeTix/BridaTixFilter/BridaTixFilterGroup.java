/* Stand-in for the renamed LanSong GPU filter BridaTixFilterGroup (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixFilterGroup extends BridaTixFilter {
}
