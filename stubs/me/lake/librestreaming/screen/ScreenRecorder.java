/* Stand-in for librestreaming (me.lake.librestreaming.screen.ScreenRecorder): screen capture and the H.264 encoder
 * are not rebuilt. start() captures and encodes nothing, so the callback gets no data. */
package me.lake.librestreaming.screen;

import android.media.projection.MediaProjection;

import me.lake.librestreaming.rtmp.RtmpDataCallback;
import me.lake.librestreaming.tools.LogTools;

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
        LogTools.d("ScreenRecorder: screen encoding is not available, no video is produced");
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        running = false;
    }
}
