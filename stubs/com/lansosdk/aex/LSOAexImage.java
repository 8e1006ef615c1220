/* Stand-in for the LanSong video SDK: LSOAexImage, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex;

public class LSOAexImage {
    public int getImageId() { return 0; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public float getStartTimeS() { return 0f; }
    public float getDurationS() { return 0f; }
}
