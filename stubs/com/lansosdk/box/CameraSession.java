/* Stand-in for the LanSong video SDK: CameraSession, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;

public class CameraSession {
    public int previewWidth;
    public int previewHeight;
    public CameraSession(Context a0, boolean a1) {}
    public Camera open(int a0, int a1, int a2) { return null; }
    public boolean isPrepared() { return false; }
    public boolean isStopped() { return false; }
    public int getCameraIndex() { return 0; }
    public boolean isRunning() { return false; }
    public boolean isPaused() { return false; }
    public Camera getCamera() { return null; }
    public void switchCamera() {}
    public void stop() {}
}
