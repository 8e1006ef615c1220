/* Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegInvoke): the native ffmpeg engine is not rebuilt. A command
 * runs nothing and answers its listener with onError. */
package io.microshow.rxffmpeg;

public class RxFFmpegInvoke {
    private static RxFFmpegInvoke instance;

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private RxFFmpegInvoke() {
    }

    public static synchronized RxFFmpegInvoke getInstance() {
        if (instance == null) {
            instance = new RxFFmpegInvoke();
        }
        return instance;
    }

    /** Runs synchronously like the real call; returns non-zero because nothing was encoded. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        if (listener != null) {
            listener.onError("ffmpeg is not available: " + String.join(" ", command));
        }
        return 1;
    }
}
