/* Stand-in for the LanSong video SDK's media info (com.lansosdk.videoeditor.MediaInfo): probes the file for real through
   the box MediaProbe (MediaExtractor): display size, rotation, duration; vDuration in seconds. The audio track's duration
   is taken as the file's duration when it has audio. */
package com.lansosdk.videoeditor;

import com.lansosdk.box.MediaProbe;

public class MediaInfo extends MediaProbe {
    /** Duration in seconds, set by prepare(). */
    public float vDuration;

    public MediaInfo(String path) { super(path); }

    @Override
    public boolean prepare() {
        boolean ok = super.prepare();
        vDuration = getDurationUs() / 1000000f;
        return ok;
    }

    public long getAudioTrackDurationUs() { return hasAudio() ? getDurationUs() : 0; }

    @Override
    public String toString() {
        return "MediaInfo " + filePath + " " + getWidth() + "x" + getHeight() + " " + vDuration + "s audio=" + hasAudio();
    }
}
