/* Stand-in for the LanSong video SDK: VideoSource (com.lansosdk.box), a video file's info (BoxMediaInfo) with its display size and frame interval. */
package com.lansosdk.box;

public class VideoSource extends BoxMediaInfo {
    public VideoSource(String path) { super(path); }

    public int getWidth() { return vRotateAngle % 180 == 0 ? vWidth : vHeight; }

    public int getHeight() { return vRotateAngle % 180 == 0 ? vHeight : vWidth; }

    public long getFrameIntervalUs() { return 1000000L / (vFrameRate > 0 ? vFrameRate : 25); }
}
