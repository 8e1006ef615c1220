/* Stand-in for the RTMP push module (live.rtmp.push.audio.AudioPusher): audio capture and the AAC encoder are not
 * rebuilt. prepare() succeeds with nothing to prepare; start() produces no data. */
package live.rtmp.push.audio;

import android.media.projection.MediaProjection;

import live.rtmp.push.log.PushLogger;
import me.lake.librestreaming.buffer.ResParameter;
import me.lake.librestreaming.rtmp.RtmpDataCallback;

public class AudioPusher {
    private final ResParameter parameter;
    private volatile boolean running;

    public AudioPusher(ResParameter parameter) {
        this.parameter = parameter;
    }

    public boolean prepare(MediaProjection projection) {
        return true;
    }

    public void start(RtmpDataCallback callback) {
        running = true;
        PushLogger.log("AudioPusher: audio encoding is not available, no audio is produced");
    }

    public void release() {
        running = false;
    }
}
