package com.elbetra.assistants.ui.live.camera.camera1;

/**
 * Frame hooks of CameraGlTextureView, called on its GL thread.
 */
public interface OnCustomDrawTextureListener {
    void onSurfaceCreate();

    /**
     * Gets the upright camera texture; returns the texture to show, or -1 when it has drawn to
     * the screen itself.
     */
    int onDrawFrame(int texture, int width, int height);

    void onDrawFrameEnd();

    void onDestroySurface();
}
