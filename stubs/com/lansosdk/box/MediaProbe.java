/* Stand-in for the LanSong video SDK's media probe (com.lansosdk.box.MediaProbe): BoxMediaInfo with the display size
   (width and height swapped for 90/270 degree rotation). */
package com.lansosdk.box;

public class MediaProbe extends BoxMediaInfo {
    public MediaProbe(String path) { super(path); }

    public int getWidth() { return vRotateAngle % 180 == 0 ? vWidth : vHeight; }

    public int getHeight() { return vRotateAngle % 180 == 0 ? vHeight : vWidth; }

    public void release() {}
}
