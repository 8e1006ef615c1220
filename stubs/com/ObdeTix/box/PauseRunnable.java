/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PauseRunnable: the thread that ZSLiveRunnable.onActivityPaused starts; it stops the camera preview and clears the pause thread. */
package com.ObdeTix.box;

public class PauseRunnable implements Runnable {
    private final ZSLiveRunnable runnable;

    public PauseRunnable(ZSLiveRunnable runnable) { this.runnable = runnable; }

    @Override
    public void run() {
        CameraController camera = runnable.cameraController;
        if (camera != null) camera.stopPreview();
        ZSLiveRunnable.clearPauseThread(runnable);
    }
}
