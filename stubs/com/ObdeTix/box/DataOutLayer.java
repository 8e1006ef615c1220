/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): DataOutLayer, the offscreen target the composition is drawn into for data output; keeps its sizes, holds no pixels. */
package com.ObdeTix.box;

public class DataOutLayer {
    final int width, height, compWidth, compHeight;

    public DataOutLayer(int width, int height, int compWidth, int compHeight) {
        this.width = width;
        this.height = height;
        this.compWidth = compWidth;
        this.compHeight = compHeight;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getTextureId() { return -1; }

    public void bind() {}

    public void unbind() {}

    public void bindFbo() {}

    public void unbindFbo() {}

    public void release() {}
}
