/* Stand-in for the iFlytek XRTC SDK music parameters (com.iflytek.xrtcsdk.conference.audio.AudioMusicParam). */
package com.iflytek.xrtcsdk.conference.audio;

public class AudioMusicParam {
    public int id;
    public String path;
    public int loopCount;
    public boolean publish;
    public boolean isShortFile;
    public long startTimeMS;
    public long endTimeMS;

    @Override
    public String toString() { return "AudioMusicParam{id=" + id + ", path=" + path + ", loop=" + loopCount + ", publish=" + publish + "}"; }
}
