/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CameraController, the live camera input. No camera device is opened here: it keeps the preview size chosen by the size type, the facing, flash, zoom and AI matting settings, and tells its listener when the camera changes. */
package com.ObdeTix.box;

import android.content.Context;
import android.hardware.Camera;

public class CameraController extends LayerInput {
    public static LSOCameraSizeType cameraSize = LSOCameraSizeType.TYPE_720P;
    public int width;
    public int height;
    private final RenderHandler2 handler;
    private boolean front;
    private boolean flashOn;
    private boolean previewing;
    private int zoom = 1;
    private LSOAIMattingType aiMattingType = LSOAIMattingType.NONE;
    private OnCameraChangedListener changedListener;

    public CameraController(Context context, RenderHandler2 handler, int compWidth, int compHeight, boolean front, int frameRate) {
        this.handler = handler;
        this.front = front;
        int[] size = previewSize(cameraSize);
        // preview sizes are landscape; a portrait composition gets them turned
        boolean portrait = compHeight > compWidth;
        width = portrait ? size[1] : size[0];
        height = portrait ? size[0] : size[1];
        path = "camera";
    }

    private static int[] previewSize(LSOCameraSizeType type) {
        switch (type) {
            case TYPE_640P: return new int[]{640, 480};
            case TYPE_1080P: return new int[]{1920, 1080};
            case TYPE_2K: return new int[]{2560, 1440};
            case TYPE_4K: return new int[]{3840, 2160};
            default: return new int[]{1280, 720};
        }
    }

    /** Checks the composition size before a live runnable is built. */
    public static boolean prepare(Context context, int compWidth, int compHeight) { return compWidth > 0 && compHeight > 0; }

    public boolean open() {
        textureInfo = new TextureInfo(width, height, Long.MAX_VALUE);
        previewing = true;
        return true;
    }

    public void startPreview() { previewing = true; }

    public void stopPreview() { previewing = false; }

    public boolean isPreviewing() { return previewing; }

    public void releaseFrame() {}

    /** No camera device in this build. */
    public Camera getCamera() { return null; }

    public boolean isFrontCamera() { return front; }

    public void switchCamera() {
        front = !front;
        if (changedListener != null) changedListener.onChanged();
    }

    public void setCameraChangedListener(OnCameraChangedListener listener) { changedListener = listener; }

    public void toggleFlash() { flashOn = !flashOn; }

    public void focus(int x, int y) {}

    public int getZoom() { return zoom; }

    public void setZoom(int ratio) { zoom = Math.max(1, ratio); }

    public LSOAIMattingType getAIMattingType() { return aiMattingType; }

    public void setAIMattingType(LSOAIMattingType type) { aiMattingType = type; }

    @Override
    public void release() { previewing = false; }
}
