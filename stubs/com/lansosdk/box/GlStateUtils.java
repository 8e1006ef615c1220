/* Stand-in for the LanSong video SDK: GlStateUtils, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class GlStateUtils {
    public static void setActiveTexture(int a0) {}
}
