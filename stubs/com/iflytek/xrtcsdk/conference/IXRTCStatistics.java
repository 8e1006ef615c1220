/* Stand-in for the iFlytek XRTC SDK statistics (com.iflytek.xrtcsdk.conference.IXRTCStatistics): network figures. */
package com.iflytek.xrtcsdk.conference;

public class IXRTCStatistics {
    public int appCpu, systemCpu, rtt, upLoss, downLoss;
    public long sendBytes, receiveBytes;
}
