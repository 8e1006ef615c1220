/* Stand-in for the LanSong video SDK: GlViewport, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class GlViewport {
    public static int apply(int a0, int a1) { return 0; }
    public static void restore() {}
    public static void setSize(int a0, int a1) {}
    public static int apply() { return 0; }
}
