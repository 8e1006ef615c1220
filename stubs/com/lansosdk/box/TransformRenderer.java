/* Stand-in for the LanSong video SDK's quad renderer (com.lansosdk.box.TransformRenderer): keeps position and size; draws nothing. */
package com.lansosdk.box;

public class TransformRenderer {
    private final VertexQuad quad;
    private float x, y, width, height;

    public TransformRenderer(VertexQuad quad) { this.quad = quad; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void draw(int textureId, float[] matrix, float alpha) {}
}
