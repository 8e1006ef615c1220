/* Stand-in for the iFlytek XRTC SDK event setup (com.iflytek.xrtcsdk.core.logging.EventInitializer): puts the log
   folder under the app's files dir when none is set. */
package com.iflytek.xrtcsdk.core.logging;

import android.content.Context;

import com.iflytek.xrtcsdk.core.stats.StatEvent;

import java.io.File;

public class EventInitializer {
    private static final EventInitializer INSTANCE = new EventInitializer();

    public static EventInitializer getInstance() { return INSTANCE; }

    public void init(Context context) {
        if (StatEvent.logDirPath == null && context != null) {
            StatEvent.setLogDirPath(new File(context.getFilesDir(), "xrtc_log").getPath());
        }
    }
}
