/* Stand-in for the renamed LanSong GPU filter BridaTixCGAColorspaceFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixCGAColorspaceFilter extends BridaTixFilter {
}
