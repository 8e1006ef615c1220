/* Stand-in for the renamed LanSong AI matting API (com.ObdeTix.AiMattingAPI): FrameBuffer, an offscreen texture target; keeps its size, holds no texture. */
package com.ObdeTix.AiMattingAPI;

public class FrameBuffer {
    private final int width, height;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void bind() {}

    public int getTextureId() { return -1; }

    public void release() {}
}
