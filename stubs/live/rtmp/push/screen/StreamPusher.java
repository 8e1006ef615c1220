/* Stand-in for the RTMP push module (live.rtmp.push.screen.StreamPusher): RTMP publishing is a streaming service and
 * is not rebuilt. run() connects nowhere and reports a failed push to its result listener; data put in is dropped. */
package live.rtmp.push.screen;

import live.rtmp.push.log.PushLogger;

public class StreamPusher implements Runnable {

    public interface OnResultListener {
        void onResult(boolean result, String errMsg);
    }

    private final int frameRate;
    private volatile String url;
    private volatile boolean stopped;
    private OnResultListener listener;

    public StreamPusher(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void putData(byte[] data, int length) {
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        PushLogger.log("StreamPusher: RTMP push is not available");
        OnResultListener l = listener;
        if (l != null) {
            l.onResult(false, "推流不可用 (RTMP push is not available)");
        }
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        listener = null;
    }
}
