/* Stand-in for the renamed LanSong GPU filter BridaTixLookupFilter (com.ObdeTix.BridaTixFilter): a BridaTixTwoInputFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixLookupFilter extends BridaTixTwoInputFilter {
}
