/*
 * Marks a new camera frame on the owning CameraTextureLayer and notifies its frame callback, if
 * one is set, with no pixel data (null, 0).
 */
package com.lansosdk.box;

import android.graphics.SurfaceTexture;

final class CameraFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    private CameraTextureLayer owner;

    CameraFrameListener(CameraTextureLayer layer) {
        owner = layer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        owner.frameAvailable.set(true);
        if (owner.frameCallback != null) {
            owner.frameCallback.onFrame(null, 0);
        }
    }
}
