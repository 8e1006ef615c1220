/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PlayerDataOutTask, run by ZSLiveRunnable between frames: sets the data-out format, size and the listener that takes over. */
package com.ObdeTix.box;

public class PlayerDataOutTask implements Runnable {
    private final ZSLiveRunnable runnable;
    private final LSODataFormatType format;
    private final LSODataSizeType size;
    private final OnPlayerDataOutListener listener;

    public PlayerDataOutTask(ZSLiveRunnable runnable, LSODataFormatType format, LSODataSizeType size, OnPlayerDataOutListener listener) {
        this.runnable = runnable;
        this.format = format;
        this.size = size;
        this.listener = listener;
    }

    @Override
    public void run() {
        runnable.dataOutFormat = format;
        runnable.dataOutSize = size;
        runnable.pendingDataOutListener = listener;
    }
}
