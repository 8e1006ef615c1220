/* Stand-in for the LanSong video SDK: FloatBuffers (com.lansosdk.box), identity matrices and direct float buffers; textures are not uploaded (no GL): loads keep the id they were given, or -1. */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FloatBuffers {
    public static final float[] DEFAULT = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final float[] defaultMatrix = DEFAULT;

    public static FloatBuffer create(float[] values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public static int loadTexture(Bitmap bitmap, int textureId, boolean flipY) { return textureId; }

    public static int loadTexture(ByteBuffer pixels, int width, int height, int textureId) { return textureId; }

    public static void deleteTexture(int textureId) {}

    public static void releaseTexture(int textureId) {}
}
