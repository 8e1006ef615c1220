/* Stand-in for the iFlytek XRTC SDK log folders (com.iflytek.xrtcsdk.core.logging.LogPaths): one folder a log type
   under the folder set by StatEvent.setLogDirPath (null until set). */
package com.iflytek.xrtcsdk.core.logging;

import com.iflytek.xrtcsdk.core.stats.StatEvent;

import java.io.File;

public class LogPaths {
    public static String getLogDir(String type) {
        return StatEvent.logDirPath == null ? null : new File(StatEvent.logDirPath, type).getPath();
    }
}
