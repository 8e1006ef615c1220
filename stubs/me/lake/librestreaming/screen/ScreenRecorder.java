/* Stand-in for librestreaming (me.lake.librestreaming): records the screen through a MediaProjection and hands encoded frames
 * to its RtmpDataCallback. No encoder runs in the stand-in: start() and release() only keep the state. */
package me.lake.librestreaming.screen;

import android.media.projection.MediaProjection;

import me.lake.librestreaming.rtmp.RtmpDataCallback;

public class ScreenRecorder {
    private final RtmpDataCallback callback;
    private final MediaProjection projection;
    private volatile boolean running;

    public ScreenRecorder(RtmpDataCallback callback, MediaProjection projection) {
        this.callback = callback;
        this.projection = projection;
    }

    public void start() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        running = false;
    }
}
