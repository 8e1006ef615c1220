/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FrameRenderer, draws a layer texture into the view; keeps its sizes and mirror flags, draws nothing. */
package com.ObdeTix.box;

public class FrameRenderer {
    private int viewWidth, viewHeight, drawWidth, drawHeight;
    private boolean mirrorX, mirrorY;
    private int lastTexture = -1;

    public void setViewSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }

    public void setDrawSize(int w, int h) {
        drawWidth = w;
        drawHeight = h;
    }

    public void setSize(int w, int h) { setDrawSize(w, h); }

    public void setMirror(boolean x, boolean y) {
        mirrorX = x;
        mirrorY = y;
    }

    public void clearMirror() { setMirror(false, false); }

    public void drawTexture(int textureId) { lastTexture = textureId; }

    public void drawMirrored(boolean x, boolean y) {}

    public int draw() { return lastTexture; }

    public void finishDraw() {}

    public void release() { lastTexture = -1; }
}
