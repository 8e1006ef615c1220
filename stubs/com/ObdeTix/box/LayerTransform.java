/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerTransform, a layer's place in the composition: size, scaled size, position, rotation, opacity and mirror; the texture passes through unchanged (no GL). */
package com.ObdeTix.box;

public class LayerTransform {
    final int srcWidth, srcHeight, compWidth, compHeight;
    float width, height, x, y, rotation, opacity = 1f;
    boolean mirrorX, mirrorY;

    public LayerTransform(int srcWidth, int srcHeight, int compWidth, int compHeight) {
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        width = srcWidth;
        height = srcHeight;
    }

    public void setSize(float w, float h) {
        width = w;
        height = h;
    }

    public void setScaledSize(float w, float h) { setSize(w, h); }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setRotation(float angle) { rotation = angle; }

    public void setOpacity(float value) { opacity = value; }

    public void setMirror(boolean x, boolean y) {
        mirrorX = x;
        mirrorY = y;
    }

    public int draw(int textureId) { return textureId; }

    public int render(int textureId) { return textureId; }

    public void release() {}
}
