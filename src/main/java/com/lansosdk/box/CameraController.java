/*
 * Public facade over a CameraSession. The constructor only stores the requested preview size,
 * facing and frame rate, and start() builds a new session and opens the camera with them. The
 * status getters forward to the current session and return neutral defaults while there is none:
 * not prepared, stopped, index -1, size 0 and no camera. That is also the state after stop() drops
 * the session.
 */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;

public final class CameraController {

    private final Context context;
    private int width;
    private int height;
    private int frameRate = 25;
    private boolean useFrontCamera = false;
    private CameraSession controller;
    private Object controllerLock=new Object();

    public CameraController(Context context, boolean useFrontCamera,
                            int previewWidth, int previewHeight) {
        this.width = previewWidth;
        this.height = previewHeight;
        this.context=context;
        this.useFrontCamera = useFrontCamera;
    }

    /**
     * Always returns 0; each call replaces the controller field with a freshly opened session.
     */
    public  final int start() {
            controller = new CameraSession(this.context, this.useFrontCamera);
            controller.open(width, height, frameRate);
            return 0;
    }

    /**
     * Only takes effect at the next start(); the default is 25 fps.
     */
    public final void  setFrameRate(int fps){
        this.frameRate=fps;
    }

    public final boolean isPrepared(){
        if( controller!=null){
            return controller.isPrepared();
        }else{
            return false;
        }
    }

    public final boolean isStopped(){
        if(controller !=null){
            return controller.isStopped();
        }else
            return true;
    }

    /**
     * Reads the session's own previewWidth rather than the width passed to the constructor, and
     * returns 0 before start or after stop.
     */
    protected final int getPreviewWidth() {
        if (controller != null) {
            return controller.previewWidth;
        } else {
            return 0;
        }
    }

    protected final int getPreviewHeight() {
        if (controller != null) {
            return controller.previewHeight;
        } else {
            return 0;
        }
    }

    public final int getCameraIndex() {
        // controllerLock guards only this method, switchCamera and stop. The other methods read
        // controller without it.
        synchronized (controllerLock) {
            if (controller != null) {
                return controller.getCameraIndex();
            }
            return -1;
        }
    }

    public final boolean isRunning() {
        if (controller != null) {
            return controller.isRunning();
        }
        return false;
    }

    public final boolean isPaused() {
        if (controller != null) {
            return controller.isPaused();
        }
        return false;
    }

    public final Camera getCamera() {
        if (controller != null) {
            return controller.getCamera();
        }
        return null;
    }

    public final void switchCamera() {
        synchronized (controllerLock) {
            if (controller != null) {
                controller.switchCamera();
            }
        }
    }

    /**
     * Holding controllerLock keeps a concurrent switchCamera or getCameraIndex from using a
     * session while it is being stopped. Afterwards every getter reports the no-session defaults.
     */
    public final void stop() {
        synchronized (controllerLock) {
            if (controller != null) {
                controller.stop();
                controller = null;
            }
        }
    }
}
