/* Stand-in for the LanSong video SDK's AE-json load callback (com.lansosdk.box.PathPrepareCallback): stores the loaded
   composition in its module and tells the module's prepare listener whether it loaded. */
package com.lansosdk.box;

import com.lansosdk.aex.AexComposition;

public class PathPrepareCallback {
    private final LSOAexSegmentModule module;

    public PathPrepareCallback(LSOAexSegmentModule module) { this.module = module; }

    public void onLoaded(AexComposition composition) {
        module.aexComposition = composition;
        if (module.jsonPrepareListener != null) module.jsonPrepareListener.onPrepared(composition != null, composition);
    }
}
