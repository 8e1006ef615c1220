/* Stand-in for the LanSong video SDK's cached GIF frame (com.lansosdk.box.FrameEntry): the file a decoded frame was saved to and its time. */
package com.lansosdk.box;

public class FrameEntry {
    public final String path;
    public final long ptsUs;

    public FrameEntry(String path, long ptsUs) {
        this.path = path;
        this.ptsUs = ptsUs;
    }
}
