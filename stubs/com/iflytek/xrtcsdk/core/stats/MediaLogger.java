/* Stand-in for the iFlytek XRTC SDK media logger (com.iflytek.xrtcsdk.core.stats.MediaLogger): appends media log lines
   to a file in its log folder and tells the folder's listener; no upload. */
package com.iflytek.xrtcsdk.core.stats;

import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.core.logging.FileChangeListener;
import com.iflytek.xrtcsdk.core.logging.FileWatcher;

public class MediaLogger {
    private static final FileWatcher WATCHER = new FileWatcher("media.log");
    private static IXRTCCloudDef.IXRTCRoomInfo roomInfo;

    public static void init(String dir, FileChangeListener listener) { WATCHER.start(dir, listener); }

    public static void setRoomInfo(IXRTCCloudDef.IXRTCRoomInfo info) { roomInfo = info; }

    public static void writeLog(String line) {
        WATCHER.append(System.currentTimeMillis() + " " + (roomInfo == null ? "" : roomInfo.strRoomId + " ") + line);
    }
}
