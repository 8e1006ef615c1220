/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RenderHandler2, the GL thread's Handler of ZSLiveRunnable: 101 quits the loop, 102 and 103 draw one frame. */
package com.ObdeTix.box;

import android.os.Handler;
import android.os.Message;

public class RenderHandler2 extends Handler {
    private final ZSLiveRunnable runnable;

    public RenderHandler2(ZSLiveRunnable owner, ZSLiveRunnable runnable) { this.runnable = runnable; }

    public void requestRender() {
        if (!hasMessages(102)) sendEmptyMessage(102);
    }

    public void forceRender() { sendEmptyMessage(103); }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 101) ZSLiveRunnable.quitLooper();
        else if ((msg.what == 102 || msg.what == 103) && runnable.running.get()) ZSLiveRunnable.drawOneFrame(runnable);
    }
}
