/* Stand-in for the LanSong video SDK: LayerRenderer (com.lansosdk.box), draws a layer's texture into the composition: keeps position, scale, rotation, mirror, colour percentages and touch flag; draws nothing (the texture is handed on). */
package com.lansosdk.box;

public class LayerRenderer {
    final int srcWidth, srcHeight, compWidth, compHeight;
    float x, y, scaleX = 1f, scaleY = 1f, rotation, red = 1f, green = 1f, blue = 1f, alpha = 1f;
    boolean mirrorX, mirrorY, touchEnable = true;

    public LayerRenderer(int srcWidth, int srcHeight, int compWidth, int compHeight) {
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.compWidth = compWidth;
        this.compHeight = compHeight;
    }

    public void init() {}

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void setRotation(float angle) { rotation = angle; }

    public void setMirror(boolean x, boolean y) {
        mirrorX = x;
        mirrorY = y;
    }

    public void cancelMirror() { setMirror(false, false); }

    public void setRedPercent(float v) { red = v; }

    public void setGreenPercent(float v) { green = v; }

    public void setBluePercent(float v) { blue = v; }

    public void setAlphaPercent(float v) { alpha = v; }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }

    public int draw(int textureId) { return textureId; }

    public void release() {}
}
