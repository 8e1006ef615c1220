/* Stand-in for the LanSong video SDK: LSOAudio (com.lansosdk.box), an audio track of a composition: keeps its path, cut
   range and start time in the player. */
package com.lansosdk.box;

public class LSOAudio {
    private final String path;
    private long cutStartUs, cutEndUs, startTimeFromPlayerUs;

    public LSOAudio(String path, long durationUs) {
        this.path = path;
        this.cutEndUs = durationUs;
    }

    public String getPath() { return path; }

    public long getCutStartUs() { return cutStartUs; }

    public long getCutEndUs() { return cutEndUs; }

    public void setCutDurationUs(long startUs, long endUs) {
        cutStartUs = startUs;
        cutEndUs = endUs;
    }

    public long getStartTimeFromPlayer() { return startTimeFromPlayerUs; }

    public void setStartTimeFromPlayer(long timeUs) { startTimeFromPlayerUs = timeUs; }
}
