/* Stand-in for the renamed LanSong AI matting API (com.ObdeTix.AiMattingAPI): MattingFilter, the camera pass of AI matting; keeps its orientation flags, draws nothing. */
package com.ObdeTix.AiMattingAPI;

public class MattingFilter {
    final boolean rotate90, frontCamera;
    boolean lockSize;

    public MattingFilter(boolean rotate90, boolean frontCamera) {
        this.rotate90 = rotate90;
        this.frontCamera = frontCamera;
    }

    public void setLockSize(boolean lock) { lockSize = lock; }

    public int draw(int textureId) { return textureId; }

    public void release() {}
}
