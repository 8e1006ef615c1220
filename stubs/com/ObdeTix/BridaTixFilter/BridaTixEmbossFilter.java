/* Stand-in for the renamed LanSong GPU filter BridaTixEmbossFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixEmbossFilter extends BridaTixFilter {
}
