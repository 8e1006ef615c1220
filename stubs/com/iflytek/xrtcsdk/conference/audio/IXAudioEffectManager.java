/* Stand-in for the iFlytek XRTC SDK music/effect API (com.iflytek.xrtcsdk.conference.audio.IXAudioEffectManager):
   the abstract API that IXAudioEffectManagerImpl implements, with the shared-instance access. */
package com.iflytek.xrtcsdk.conference.audio;

import android.content.Context;

public abstract class IXAudioEffectManager {
    public static IXAudioEffectManager sharedInstance(Context context) { return IXAudioEffectManagerImpl.sharedInstance(context); }

    public static void destroySharedInstance() { IXAudioEffectManagerImpl.destroySharedInstance(); }

    public abstract boolean startPlayMusic(AudioMusicParam musicParam);
    public abstract long getMusicCurrentPosInMS(int id);
    public abstract long getMusicDurationInMS(String path);
    public abstract void pausePlayMusic(int id);
    public abstract void resumePlayMusic(int id);
    public abstract void seekMusicToPosInMS(int id, int pts);
    public abstract void setAllMusicVolume(int volume);
    public abstract void setMusicObserver(int id, IXMusicPlayObserver observer);
    public abstract void setMusicPlayoutVolume(int id, int volume);
    public abstract void setMusicPublishVolume(int id, int volume);
    public abstract void stopPlayMusic(int id);
}
