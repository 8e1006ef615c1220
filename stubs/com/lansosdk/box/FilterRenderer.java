/* Stand-in for the LanSong video SDK: FilterRenderer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class FilterRenderer {
    public FilterRenderer(int a0, int a1) {}
    public void begin() {}
    public int getTextureId() { return 0; }
    public void release() {}
    public int end() { return 0; }
}
