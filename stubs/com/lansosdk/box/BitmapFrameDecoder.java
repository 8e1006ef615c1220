/* Stand-in for the LanSong video SDK's bitmap frame decoder (com.lansosdk.box.BitmapFrameDecoder): the native decoder is not
   available, so start() reports the end of the stream at once (no frames). */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class BitmapFrameDecoder {
    public interface onDecodeBitmapListener {
        void onStart(int cmd);

        void onBitmap(Bitmap bitmap);

        void onEnd(int cmd);
    }

    private final String path;
    private FrameListener2 frameListener;
    private onDecodeBitmapListener bitmapListener;
    private volatile boolean stopped;

    public BitmapFrameDecoder(String path) { this.path = path; }

    public void setListener(FrameListener2 listener) { frameListener = listener; }

    public void setListener(onDecodeBitmapListener listener) { bitmapListener = listener; }

    public boolean start(boolean idrOnly) {
        if (bitmapListener != null) {
            bitmapListener.onStart(0);
            bitmapListener.onEnd(0);
        }
        if (frameListener != null) frameListener.onComplete();
        return true;
    }

    public void waitForFrame() {}

    public void stop() { stopped = true; }
}
