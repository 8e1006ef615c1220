/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FrameBufferTarget, an offscreen texture target of the green matting pass; keeps its size, holds no texture. */
package com.ObdeTix.box;

public class FrameBufferTarget {
    final int width, height;

    public FrameBufferTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bind() {}

    public int getTextureId() { return -1; }

    public void release() {}
}
