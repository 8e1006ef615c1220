/* Stand-in for the LanSong video SDK's drawable shape (com.lansosdk.box.shader.Geometry): vertex and texture coordinate
   buffers of a triangle, a rectangle or the full-screen rectangle, as triangle strips of 2D points. */
package com.lansosdk.box.shader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Geometry {
    private static final int FLOAT_SIZE = 4;
    private final FloatBuffer vertices;
    private final FloatBuffer texCoords;
    private final FloatBuffer texCoords2;
    private final int vertexCount;

    public Geometry(ShapeType type) {
        float[] v, t;
        switch (type) {
            case TRIANGLE:
                v = new float[]{0f, 0.577f, -0.5f, -0.289f, 0.5f, -0.289f};
                t = new float[]{0.5f, 0f, 0f, 1f, 1f, 1f};
                break;
            case RECTANGLE:
                v = new float[]{-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f};
                t = new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
                break;
            default:
                v = new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
                t = new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        }
        vertices = wrap(v);
        texCoords = wrap(t);
        texCoords2 = wrap(t);
        vertexCount = v.length / 2;
    }

    private static FloatBuffer wrap(float[] a) {
        FloatBuffer b = ByteBuffer.allocateDirect(a.length * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(a).position(0);
        return b;
    }

    public FloatBuffer getVertexArray() { return vertices; }

    public FloatBuffer getTexCoordArray() { return texCoords; }

    public FloatBuffer getTexCoordArray2() { return texCoords2; }

    public int getVertexCount() { return vertexCount; }

    public int getCoordsPerVertex() { return 2; }

    public int getVertexStride() { return 2 * FLOAT_SIZE; }

    public int getTexCoordStride() { return 2 * FLOAT_SIZE; }

    public void release() {}
}
