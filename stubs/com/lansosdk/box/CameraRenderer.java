/* Stand-in for the LanSong video SDK: CameraRenderer, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;

public class CameraRenderer {
    public CameraRenderer(Context a0, Camera a1, boolean a2) {}
    public void release() {}
    public void setRenderSize(int a0, int a1) {}
    public void applyFilters(int a0) {}
    public void updateRenderSize(int a0, int a1) {}
    public void pause() {}
    public int getRenderedId() { return 0; }
}
