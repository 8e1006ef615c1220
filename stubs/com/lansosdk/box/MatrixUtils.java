/* Stand-in for the LanSong video SDK: MatrixUtils, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class MatrixUtils {
    public static void setOrtho(float[] a0, float a1, int a2, float a3, int a4) {}
}
