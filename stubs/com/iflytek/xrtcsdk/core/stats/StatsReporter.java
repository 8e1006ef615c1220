/* Stand-in for the iFlytek XRTC SDK room statistics (com.iflytek.xrtcsdk.core.stats.StatsReporter): records the
   enter-room timing and room info through PointLogger; reports to no server. */
package com.iflytek.xrtcsdk.core.stats;

import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;

public class StatsReporter {
    private static long enterStart;

    public static void startEnterRoom() { enterStart = System.currentTimeMillis(); }

    public static void enterRoomFinished() { PointLogger.writeLog("enter_room_cost=" + (System.currentTimeMillis() - enterStart)); }

    public static void exitRoom() { PointLogger.writeLog("exit_room"); }

    public static void reportRoomInfo(IXRTCCloudDef.IXRTCRoomInfo info) { PointLogger.setRoomInfo(info); }

    public static void flush() { }

    public static void release() { enterStart = 0; }
}
