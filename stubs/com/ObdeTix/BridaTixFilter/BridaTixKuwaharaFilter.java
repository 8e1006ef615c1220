/* Stand-in for the renamed LanSong GPU filter BridaTixKuwaharaFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixKuwaharaFilter extends BridaTixFilter {
}
