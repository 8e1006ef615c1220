/* Stand-in for the LanSong video SDK: FloatBuffers, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class FloatBuffers {
    public static float[] DEFAULT;
    public static float[] defaultMatrix;
    public static void deleteTexture(int a0) {}
    public static int loadTexture(Bitmap a0, int a1, boolean a2) { return 0; }
    public static FloatBuffer create(float[] a0) { return null; }
    public static int loadTexture(ByteBuffer a0, int a1, int a2, int a3) { return 0; }
    public static void releaseTexture(int a0) {}
}
