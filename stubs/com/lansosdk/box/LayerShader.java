/* Stand-in for the LanSong video SDK: LayerShader, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class LayerShader {
    public static void init() {}
    public static void release() {}
    public static void begin(int a0, int a1, int a2, int a3, int a4) {}
    public static int end() { return 0; }
    public static void enable() {}
    public static long fox1(String a0) { return 0L; }
    public static boolean fox4(long a0) { return false; }
    public static void fox3(long a0) {}
    public static boolean prepare() { return false; }
    public static void begin() {}
    public static void clear(float a0, float a1, float a2, float a3, int a4) {}
    public static void endFrame() {}
}
