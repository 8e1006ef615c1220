/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RgbaConvertHandler: on its own thread, hands the pixels read back from the data-out layer to the player data-out listener (the native colour conversion is not available: the bytes are passed on as read) and clears the busy flag. */
package com.ObdeTix.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lansosdk.box.FileHelper;

public class RgbaConvertHandler extends Handler {
    private final ZSLiveRunnable runnable;

    public RgbaConvertHandler(ZSLiveRunnable runnable, Looper looper) {
        super(looper);
        this.runnable = runnable;
    }

    @Override
    public void handleMessage(Message msg) {
        ZSLiveRunnable r = runnable;
        try {
            byte[] in = r.nv21Buffer, out = r.outBuffer;
            OnPlayerDataOutListener listener = r.playerDataOutListener;
            if (in != null && out != null && listener != null) {
                System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
                listener.onFrameOut(r.dataOutFormat, out, r.outWidth, r.outHeight, r.getElapsedTimeUs());
            }
        } finally {
            r.lastDataOutTime = FileHelper.nowMillis();
            r.rgbaConverting.set(false);
        }
    }
}
