/* Stand-in for the LanSong video SDK: MatteRenderer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MatteRenderer {
    public MatteRenderer(int a0, boolean a1, int a2, int a3) {}
    public void release() {}
    public void init() {}
    public int process() { return 0; }
    public int draw() { return 0; }
}
