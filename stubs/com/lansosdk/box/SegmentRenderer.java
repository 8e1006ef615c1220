/* Stand-in for the LanSong video SDK's matting segment renderer (com.lansosdk.box.SegmentRenderer): keeps its size and the
   mask texture it is given; the GL pass is not rebuilt, nothing is drawn. */
package com.lansosdk.box;

public class SegmentRenderer {
    /** The mask input of the renderer. */
    public static class MaskInput {
        public int textureId = -1;

        public void setTextureId(int id) { textureId = id; }
    }

    private final MaskInput maskInput = new MaskInput();
    private int width, height;

    public void init() {}

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void makeCurrent() {}

    public MaskInput getMaskInput() { return maskInput; }

    public void draw(float[] transform, int textureId, float[] texMatrix) {}

    public void release() { maskInput.textureId = -1; }
}
