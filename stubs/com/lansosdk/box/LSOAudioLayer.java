/* Stand-in for the LanSong video SDK: LSOAudioLayer (com.lansosdk.box), an audio layer of the edit player: keeps its path,
   original duration (probed with MediaProbe), start time in the composition, cut range, volume, looping and tag; no sound
   is mixed. */
package com.lansosdk.box;

public class LSOAudioLayer {
    private final String path;
    private final long originalDurationUs;
    private long startTimeOfCompUs, cutStartUs, cutEndUs;
    private float volume = 1f;
    private boolean looping;
    private String tag;

    public LSOAudioLayer(String path, long startTimeOfCompUs) {
        this.path = path;
        MediaProbe probe = new MediaProbe(path);
        probe.prepare();
        this.originalDurationUs = probe.getDurationUs();
        this.startTimeOfCompUs = startTimeOfCompUs;
        this.cutEndUs = originalDurationUs;
    }

    public String getPath() { return path; }

    public long getOriginalDurationUs() { return originalDurationUs; }

    public long getStartTimeOfComp() { return startTimeOfCompUs; }

    public void setStartTimeOfComp(long timeUs) { startTimeOfCompUs = timeUs; }

    public long getCutStartTimeUs() { return cutStartUs; }

    public long getCutEndTimeUs() { return cutEndUs; }

    public void setCutDurationUs(long startUs, long endUs) {
        cutStartUs = Math.max(0, startUs);
        cutEndUs = endUs > 0 ? Math.min(endUs, originalDurationUs) : originalDurationUs;
    }

    /** The cut length. */
    public long getDisplayDurationUs() { return Math.max(0, cutEndUs - cutStartUs); }

    public float getAudioVolume() { return volume; }

    public void setAudioVolume(float volume) { this.volume = volume; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public boolean isLooping() { return looping; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }
}
