/* Stand-in for the iFlytek XRTC SDK screen-cast state (com.iflytek.xrtcsdk.conference.screenCapture.IXScreenCaptureState):
   0 stopped, 1 casting, 2 paused, and when casting started. */
package com.iflytek.xrtcsdk.conference.screenCapture;

public class IXScreenCaptureState {
    private int castState;
    private long startCastTimestamp;

    public int getCastState() { return castState; }

    public void setCastState(int castState) { this.castState = castState; }

    public long getStartCastTimestamp() { return startCastTimestamp; }

    public void setStartCastTimestamp(long startCastTimestamp) { this.startCastTimestamp = startCastTimestamp; }
}
