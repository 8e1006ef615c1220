/* Stand-in for the iFlytek XRTC SDK view callback (com.iflytek.xrtcsdk.conference.IXSurfaceViewCallBack). */
package com.iflytek.xrtcsdk.conference;

public interface IXSurfaceViewCallBack {
    void onSurfaceCreated();
}
