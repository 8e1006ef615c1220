/* Stand-in for the LanSong video SDK: GifDecoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class GifDecoder {
    public String path;
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public long getDurationUs() { return 0L; }
    public boolean getFrame(long a0, byte[] a1) { return false; }
    public static long decoderInit(String a0) { return 0L; }
    public static long decoderFrame(long a0, int a1, int[] a2) { return 0L; }
    public static boolean decoderIsEnd(long a0) { return false; }
    public static void decoderRelease(long a0) {}
}
