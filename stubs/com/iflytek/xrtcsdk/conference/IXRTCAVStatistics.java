/* Stand-in for the iFlytek XRTC SDK media statistics (com.iflytek.xrtcsdk.conference.IXRTCAVStatistics). */
package com.iflytek.xrtcsdk.conference;

public class IXRTCAVStatistics {
    public String userId;
    public int width, height, frameRate, videoBitrate, audioBitrate, audioSampleRate;
}
