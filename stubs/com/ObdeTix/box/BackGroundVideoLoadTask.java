/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundVideoLoadTask, on the live GL thread starts preparing a video background; ZSLiveRunnable switches to it once it plays, or reports the failure. */
package com.ObdeTix.box;

import com.lansosdk.box.FileHelper;

public class BackGroundVideoLoadTask implements Runnable {
    private final ZSLiveRunnable runnable;
    private final OnAddLayerResultListener listener;
    private final VideoFileInfo info;
    private final float volume;
    private final boolean loop;
    private final String path;

    public BackGroundVideoLoadTask(ZSLiveRunnable runnable, OnAddLayerResultListener listener, VideoFileInfo info, float volume, boolean loop, String path) {
        this.runnable = runnable;
        this.listener = listener;
        this.info = info;
        this.volume = volume;
        this.loop = loop;
        this.path = path;
    }

    @Override
    public void run() {
        VideoBackGroundLayer layer = new VideoBackGroundLayer(runnable.context, info, path, volume, loop);
        layer.init(runnable.compWidth, runnable.compHeight, runnable.surfaceWidth, runnable.surfaceHeight);
        layer.setName(ZSLiveRunnable.nextBackGroundLayerName(runnable));
        layer.prepare();
        if (runnable.pendingBackGroundLayer != null) runnable.pendingBackGroundLayer.release();
        runnable.pendingBackGroundLayer = layer;
        runnable.addLayerResultListener = listener;
        runnable.backGroundStartTime = FileHelper.nowMillis();
    }
}
