/* Stand-in for the LanSong video SDK: AexJsonLoader, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.LanSongAe.decoder;

public class AexJsonLoader {
    public static void savePixels(String a0, int[] a1) {}
    public static long readFrame(long a0, long a1, byte[] a2) { return -1L; }
}
