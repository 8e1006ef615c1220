/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FrameTimerTask: asks the live render thread for a frame at each timer tick. */
package com.ObdeTix.box;

import java.util.TimerTask;

public class FrameTimerTask extends TimerTask {
    private final ZSLiveRunnable runnable;

    public FrameTimerTask(ZSLiveRunnable runnable) { this.runnable = runnable; }

    @Override
    public void run() {
        if (runnable.renderHandler != null && runnable.running.get()) runnable.renderHandler.requestRender();
    }
}
