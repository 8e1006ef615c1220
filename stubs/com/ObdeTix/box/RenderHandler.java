/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RenderHandler, the render thread's Handler of LSOLayerRenderRunnable: message 1 quits the loop, message 2 draws one frame. */
package com.ObdeTix.box;

import android.os.Handler;
import android.os.Message;

public class RenderHandler extends Handler {
    final LSOLayerRenderRunnable renderRunnable;

    public RenderHandler(LSOLayerRenderRunnable owner, LSOLayerRenderRunnable runnable) { this.renderRunnable = runnable; }

    public void requestRender() {
        if (!hasMessages(2)) sendEmptyMessage(2);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) LSOLayerRenderRunnable.quitLooper();
        else if (msg.what == 2 && !renderRunnable.exited) renderRunnable.drawOneFrame();
    }
}
