/* Stand-in for the iFlytek XRTC SDK music callback (com.iflytek.xrtcsdk.conference.audio.IXMusicPlayObserver). */
package com.iflytek.xrtcsdk.conference.audio;

public interface IXMusicPlayObserver {
    void onStart(int id, int errCode);

    void onPlayProgress(int id, long curPtsMS, long durationMS);

    void onComplete(int id, int errCode);
}
