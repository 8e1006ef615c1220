/*
 * Builds an ffmpeg command that drops the video stream of the input file and writes its audio to
 * the output path, then runs it and forwards completion, progress and error events to the caller's
 * listener. The listener sits in a static field, so each call replaces the callback that any
 * earlier, still-running conversion reports to.
 */
package com.elbetra.assistants.util;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class Mp4ToMp3Converter {
    private static ConvertListener listener;

    public static void convert(String inputPath, String outputPath, ConvertListener callback) {
        listener = callback;

        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");
        cmdList.append("" + inputPath);

        // The -vn flag drops video and -y overwrites an existing output file, while -acodec copy
        // keeps the audio stream without re-encoding it.
        cmdList.append("-vn");
        cmdList.append("-y");
        cmdList.append("-acodec");
        cmdList.append("copy");
        cmdList.append("" + outputPath);

        try {
            RxFFmpegInvoke.getInstance().runCommand(cmdList.build(), new RxFFmpegInvoke.IFFmpegListener() {
                @Override
                public void onFinish() {
                    LogUtil.logInfo("BS__Mp4ToMp3_onFinish");
                    if (listener != null)
                        listener.onFinish();
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    LogUtil.logInfo("BS__Mp4ToMp3_" + progress);
                    if (listener != null)
                        listener.onProgress(progress, progressTime);
                }

                // Cancellation is only logged and is never forwarded to the listener.
                @Override
                public void onCancel() {
                    LogUtil.logInfo("BS__Mp4ToMp3_onCancel");

                }

                @Override
                public void onError(String message) {
                    LogUtil.logInfo("BS__Mp4ToMp3_message");
                    if (listener != null)
                        listener.onError(message);
                }
            });
        } catch (Exception e) {

        }

    }

    public interface ConvertListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onError(String message);
    }
}
