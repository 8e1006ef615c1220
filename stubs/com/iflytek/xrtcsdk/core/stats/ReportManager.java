/* Stand-in for the iFlytek XRTC SDK report manager (com.iflytek.xrtcsdk.core.stats.ReportManager): nothing to release
   (no reports are sent). */
package com.iflytek.xrtcsdk.core.stats;

public class ReportManager {
    public static void release() { }
}
