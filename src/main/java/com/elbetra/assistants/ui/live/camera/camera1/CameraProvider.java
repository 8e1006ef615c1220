/*
 * Wraps one android.hardware.Camera at a time. open closes any previous camera, takes the first
 * camera with the wanted facing and records its sensor orientation. It then picks the supported
 * preview size closest in pixel count, enables continuous video focus when offered, and starts
 * previewing into the given SurfaceTexture. The chosen size and orientation are kept so callers
 * can size buffers and rotate frames.
 */
package com.elbetra.assistants.ui.live.camera.camera1;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Size;

import com.elbetra.assistants.utils.LogUtils;

import java.util.List;

/**
 * Opens the front or back camera (android.hardware.Camera) at the preview size nearest the asked
 * one, and streams it into a SurfaceTexture; preview bytes go to the preview callback.
 */
public class CameraProvider {
    public static final Size size540 = new Size(960, 540);
    public static final Size size720 = new Size(1280, 720);
    public static final Size size1080 = new Size(1920, 1080);

    private Camera mCamera;
    private Camera.PreviewCallback mPreviewCallback;
    /**
     * These defaults stand until the first size is picked; a failed open leaves the previous
     * values in place.
     */
    private int mPreviewWidth = size720.getWidth();
    private int mPreviewHeight = size720.getHeight();
    private int mOrientation = 90;

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        // Applied at once to an open camera and attached again on every later open.
        if (mCamera != null) mCamera.setPreviewCallback(callback);
    }

    /**
     * Opens the camera facing front (or back) and starts the preview into texture; false when
     * there is no such camera or it can't be opened.
     */
    public boolean open(boolean front, Size size, SurfaceTexture texture) {
        close();
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    mCamera = Camera.open(i);
                    mOrientation = info.orientation;
                    break;
                }
            }
            // No camera has that facing. Preview size and orientation keep their previous values.
            if (mCamera == null) return false;
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size best = choose(parameters.getSupportedPreviewSizes(), size);
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                mPreviewWidth = best.width;
                mPreviewHeight = best.height;
            }
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewTexture(texture);
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
            return true;
        } catch (Exception e) {
            LogUtils.e("open camera " + e.getMessage());
            // Releases a camera that was opened before the failure, so the next open starts clean.
            close();
            return false;
        }
    }

    private static Camera.Size choose(List<Camera.Size> sizes, Size want) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = sizes.get(0);
        // Starting at the maximum makes the first size always become best, and ties keep the
        // earlier size. Example: asking for 1280 x 720 (921600 pixels) from 1920 x 1080 (diff
        // 1152000) and 960 x 540 (diff 403200) picks 960 x 540.
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // Longs keep the pixel products from overflowing an int.
            long diff = Math.abs((long) s.width * s.height - (long) want.getWidth() * want.getHeight());
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }

    public void close() {
        if (mCamera == null) return;
        try {
            // The callback is detached before stopping, so no preview frames arrive during
            // release. The field is nulled even when release throws.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        } catch (Exception e) {
            LogUtils.e("close camera " + e.getMessage());
        }
        mCamera = null;
    }

    public boolean isOpen() {
        return mCamera != null;
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    /**
     * Clockwise angle of the camera image against the portrait screen.
     */
    public int getOrientation() {
        return mOrientation;
    }
}
