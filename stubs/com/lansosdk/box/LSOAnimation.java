/* Stand-in for the LanSong video SDK: LSOAnimation (com.lansosdk.box), an animation file placed on a layer: keeps its path,
   start time in the composition and display duration (1 s unless set; the file itself is not read). */
package com.lansosdk.box;

public class LSOAnimation {
    private final String path;
    private long startTimeOfCompUs;
    private long displayDurationUs = 1000000L;

    public LSOAnimation(String path, long startTimeOfCompUs) {
        this.path = path;
        this.startTimeOfCompUs = startTimeOfCompUs;
    }

    public String getPath() { return path; }

    public long getStartTimeOfComp() { return startTimeOfCompUs; }

    public long getDisplayDurationUs() { return displayDurationUs; }

    public void setDisplayDurationUs(long durationUs) { displayDurationUs = durationUs; }
}
