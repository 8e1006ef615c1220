/* Stand-in for the LanSong video SDK's AE-json load callback (com.lansosdk.box.StreamPrepareCallback): stores the loaded
   composition in its module and tells the module's prepare listener whether it loaded. */
package com.lansosdk.box;

import com.lansosdk.aex.AexComposition;

public class StreamPrepareCallback {
    private final LSOAexSegmentModule module;

    public StreamPrepareCallback(LSOAexSegmentModule module) { this.module = module; }

    public void onLoaded(AexComposition composition) {
        module.aexComposition = composition;
        if (module.jsonPrepareListener != null) module.jsonPrepareListener.onPrepared(composition != null, composition);
    }
}
