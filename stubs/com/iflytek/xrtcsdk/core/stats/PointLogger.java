/* Stand-in for the iFlytek XRTC SDK event logger (com.iflytek.xrtcsdk.core.stats.PointLogger): appends event lines to
   a file in its log folder and tells the folder's listener; no upload. */
package com.iflytek.xrtcsdk.core.stats;

import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.core.logging.FileChangeListener;
import com.iflytek.xrtcsdk.core.logging.FileWatcher;

public class PointLogger {
    private static final FileWatcher WATCHER = new FileWatcher("point.log");
    private static IXRTCCloudDef.IXRTCRoomInfo roomInfo;

    public static void init(String dir, FileChangeListener listener) { WATCHER.start(dir, listener); }

    public static void setRoomInfo(IXRTCCloudDef.IXRTCRoomInfo info) { roomInfo = info; }

    public static void log(String event) { writeLog(event); }

    public static void record(String event) { writeLog(event); }

    public static void recordWithCode(String event, int code) { writeLog(event + " code=" + code); }

    public static void writeLog(String line) {
        WATCHER.append(System.currentTimeMillis() + " " + (roomInfo == null ? "" : roomInfo.strRoomId + " ") + line);
    }
}
