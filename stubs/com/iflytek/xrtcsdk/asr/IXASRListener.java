/* Stand-in for the iFlytek XRTC SDK speech-recognition callback (com.iflytek.xrtcsdk.asr.IXASRListener). */
package com.iflytek.xrtcsdk.asr;

public interface IXASRListener {
    void onASRResult(String userId, String result, boolean isLast);
}
