/* Stand-in for the LanSong video SDK: BeautyFilter (com.lansosdk.box), a camera layer's beauty pass: keeps its level; draws nothing (the texture is handed on). */
package com.lansosdk.box;

import android.content.Context;

public class BeautyFilter {
    private float level;
    private boolean enabled = true;

    public BeautyFilter(Context context) {}

    public void setLevel(float level) {
        this.level = level;
        enabled = true;
    }

    public void disable() { enabled = false; }

    public int draw(int width, int height, int textureId, long timeUs) { return textureId; }

    public void release() {}
}
