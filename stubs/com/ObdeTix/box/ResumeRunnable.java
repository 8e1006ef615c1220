/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): ResumeRunnable: the thread that ZSLiveRunnable.onActivityPaused starts; it restarts the camera preview and clears the pause thread. */
package com.ObdeTix.box;

public class ResumeRunnable implements Runnable {
    private final ZSLiveRunnable runnable;

    public ResumeRunnable(ZSLiveRunnable runnable) { this.runnable = runnable; }

    @Override
    public void run() {
        CameraController camera = runnable.cameraController;
        if (camera != null) camera.startPreview();
        ZSLiveRunnable.clearPauseThread(runnable);
    }
}
