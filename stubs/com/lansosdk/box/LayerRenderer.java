/* Stand-in for the LanSong video SDK: LayerRenderer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class LayerRenderer {
    public LayerRenderer(int a0, int a1, int a2, int a3) {}
    public int draw(int a0) { return 0; }
    public void cancelMirror() {}
    public void setMirror(boolean a0, boolean a1) {}
    public void release() {}
    public void setScale(float a0, float a1) {}
    public void setRotation(float a0) {}
    public void setPosition(float a0, float a1) {}
    public void setRedPercent(float a0) {}
    public void setGreenPercent(float a0) {}
    public void setBluePercent(float a0) {}
    public void setAlphaPercent(float a0) {}
    public void setTouchEnable(boolean a0) {}
    public void init() {}
}
