/* Stand-in for the LanSong video SDK: EditRenderer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class EditRenderer {
    public EditRenderer(VideoSource a0) {}
    public void setDrawPad(int a0, int a1, int a2, int a3) {}
    public boolean prepare() { return false; }
    public void setScaledValue(int a0, int a1) {}
    public boolean isEnd() { return false; }
    public boolean update(boolean a0) { return false; }
    public void renderFrame() {}
    public void drawFrame() {}
    public long getPtsUs() { return 0L; }
    public void drawThumbnail(int a0, int a1) {}
    public void saveThumbnail() {}
    public void drawLast() {}
    public void release() {}
}
