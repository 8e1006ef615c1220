/* Stand-in for the renamed LanSong GPU filter ChromaKeySqrtFilter (com.ObdeTix.BridaTixFilter): a BridaTixFilter with no shader work. */
package com.ObdeTix.BridaTixFilter;

import android.content.Context;

public class ChromaKeySqrtFilter extends BridaTixFilter {
    public ChromaKeySqrtFilter(Context context) {}
}
