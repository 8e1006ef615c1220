/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundVideoTask, on the render thread makes a video the pending background of an LSOLayerRenderRunnable; the renderer prepares it and switches to it when it plays. */
package com.ObdeTix.box;

public class BackGroundVideoTask implements Runnable {
    private final LSOLayerRenderRunnable runnable;
    private final OnAddLayerResultListener listener;
    private final VideoFileInfo info;
    private final float volume;
    private final boolean loop;
    private final String path;

    public BackGroundVideoTask(LSOLayerRenderRunnable runnable, OnAddLayerResultListener listener, VideoFileInfo info, float volume, boolean loop, String path) {
        this.runnable = runnable;
        this.listener = listener;
        this.info = info;
        this.volume = volume;
        this.loop = loop;
        this.path = path;
    }

    @Override
    public void run() {
        if (runnable.pendingBackGroundVideo != null) runnable.pendingBackGroundVideo.release();
        runnable.pendingBackGroundVideo = new VideoBackGroundLayer(runnable.context, info, path, volume, loop);
        runnable.addLayerResultListener = listener;
        runnable.backGroundStartTime = MediaUtils.getCurrentTimeMs();
    }
}
