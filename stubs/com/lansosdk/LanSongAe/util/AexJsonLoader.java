/* Stand-in for the LanSong video SDK: AexJsonLoader, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.LanSongAe.util;

public class AexJsonLoader {
    public static void rgbaToYuv(byte[] a0, int a1, int a2, int a3, byte[] a4, byte[] a5) {}
}
