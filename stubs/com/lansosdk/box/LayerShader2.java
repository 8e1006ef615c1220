/* Stand-in for the LanSong video SDK: LayerShader2, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class LayerShader2 {
    public static void getGM24(int location, int value) {}
}
