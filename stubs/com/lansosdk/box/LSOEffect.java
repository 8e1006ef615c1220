/* Stand-in for the LanSong video SDK: LSOEffect (com.lansosdk.box), a special-effect file placed on a video layer: keeps
   its path, start time in the composition, display duration (1 s unless set) and tag; nothing is drawn. */
package com.lansosdk.box;

public class LSOEffect {
    private final String path;
    private long startTimeOfCompUs;
    private long displayDurationUs = 1000000L;
    private String tag;

    public LSOEffect(String path, long startTimeOfCompUs) {
        this.path = path;
        this.startTimeOfCompUs = startTimeOfCompUs;
    }

    public String getPath() { return path; }

    public long getStartTimeOfComp() { return startTimeOfCompUs; }

    public void setStartTimeOfComp(long timeUs) { startTimeOfCompUs = timeUs; }

    public long getDisplayDurationUs() { return displayDurationUs; }

    public void setDisplayDurationUs(long durationUs) { displayDurationUs = durationUs; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }
}
