/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CameraTextureDrawer (com.ObdeTix.box.render), draws the camera's external texture into the green matting target; keeps its texture and mirror flag, draws nothing. */
package com.ObdeTix.box.render;

public class CameraTextureDrawer {
    final int textureId;
    boolean mirror;

    public CameraTextureDrawer(int textureId) { this.textureId = textureId; }

    public void init() {}

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public int draw() { return textureId; }

    public void release() {}
}
