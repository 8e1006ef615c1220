/* Stand-in for the LanSong video SDK: VideoSource, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class VideoSource {
    public int vWidth;
    public int vHeight;
    public String filePath;
    public int vRotateAngle;
    public int vFrameRate;
    public long getFrameIntervalUs() { return 0L; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public long getDurationUs() { return 0L; }
}
