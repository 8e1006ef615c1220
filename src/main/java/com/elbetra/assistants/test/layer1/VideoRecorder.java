/*
 * Records rendered output to an MP4 file with HEVC video taken from an encoder input Surface and
 * an AAC audio track. configure stores the settings; startRecording builds the encoder thread,
 * both encoders, the muxer and the audio recorder, then posts the encode loop to that thread. The
 * loop polls both encoders, adds each track to the muxer, starts the muxer once both tracks exist
 * and writes samples after that. Clearing mIsRecording, from stopRecording or an end-of-stream
 * buffer, ends the loop, which then runs stopCodecs on the encoder thread. Rendering code draws
 * into the Surface from getInputSurface.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 视频录制器类
 * 负责将渲染结果编码为视频文件
 */
public class VideoRecorder {
    private static final String TAG = "VideoRecorder";
    /**
     * 10,000 µs = 10 ms, how long each pass waits for a video output buffer; audio is polled with
     * no wait.
     */
    private static final int TIMEOUT_US = 10000;

    // 录制配置
    private int mWidth;
    private int mHeight;
    private int mFrameRate;
    private int mBitRate;
    private String mOutputPath;

    // 编码相关
    private Context mContext;
    private EGLContext mEGLContext;
    private MediaCodec mVideoCodec;
    private MediaCodec mAudioCodec;
    private MediaMuxer mMuxer;
    /**
     * Created by the video encoder in configureVideoEncoder; null before a recording starts and
     * after stopCodecs.
     */
    private Surface mInputSurface;

    // 录制状态
    private volatile boolean mIsRecording = false;
    /**
     * -1 until the muxer holds a track for that stream; both must be set before the muxer starts,
     * since a MediaMuxer takes no addTrack after start.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    /**
     * Samples are written only while this is true, and the muxer is stopped only if it is true.
     */
    private boolean mIsMuxerStarted = false;

    // 音频相关
    private AudioRecorder mAudioRecorder;

    // 编码线程
    private HandlerThread mEncoderThread;
    /**
     * Runs on the encoder thread; used only to post the encode loop once per startRecording.
     */
    private Handler mEncoderHandler;

    // 主线程Handler
    private Handler mMainHandler;

    // 编码器输出队列
    private ArrayBlockingQueue<MediaCodec.BufferInfo> mVideoEncoderOutputQueue = new ArrayBlockingQueue<>(10);
    private ArrayBlockingQueue<MediaCodec.BufferInfo> mAudioEncoderOutputQueue = new ArrayBlockingQueue<>(10);

    // 编码循环
    private Runnable mEncodeLoopRunnable = new Runnable() {
        // Runs once per post on the encoder thread and keeps the thread busy until mIsRecording is
        // cleared.
        @Override
        public void run() {
            // A post that runs after a stop or failed start does nothing.
            if (!mIsRecording) {
                return;
            }

            // 启动编码器
            mVideoCodec.start();
            // The video encoder's input surface was already created in configureVideoEncoder, as
            // MediaCodec requires between configure and start.
            mAudioCodec.start();

            // Reused on every pass; dequeueOutputBuffer overwrites their fields.
            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

            while (mIsRecording) {
                // 处理视频编码输出
                int videoOutputBufferId = mVideoCodec.dequeueOutputBuffer(videoBufferInfo, TIMEOUT_US);
                // A non-negative id is a filled output buffer; other negative codes, such as a
                // timeout, are passed over for this pass.
                if (videoOutputBufferId >= 0) {
                    processVideoOutputBuffer(videoOutputBufferId, videoBufferInfo);
                } else if (videoOutputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The format reported here carries the codec configuration. If the audio track
                    // was added first, the muxer starts here; otherwise the audio path starts it.
                    mVideoTrackIndex = mMuxer.addTrack(mVideoCodec.getOutputFormat());
                    if (mAudioTrackIndex != -1 && !mIsMuxerStarted) {
                        mMuxer.start();
                        mIsMuxerStarted = true;
                    }
                }

                // 处理音频编码输出
                int audioOutputBufferId = mAudioCodec.dequeueOutputBuffer(audioBufferInfo, 0);
                // Negative audio codes are ignored; the audio track is added on the first audio
                // data buffer instead.
                if (audioOutputBufferId >= 0) {
                    processAudioOutputBuffer(audioOutputBufferId, audioBufferInfo);
                }

                // 延时
                try {
                    // Paces the loop by 10 ms per pass; an interrupt is ignored and only
                    // mIsRecording decides when the loop ends.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // 忽略
                }
            }

            // 清理资源
            stopCodecs();
        }
    };

    public VideoRecorder(Context context, EGLContext eglContext) {
        mContext = context;
        mEGLContext = eglContext;
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 配置录制参数
     * @param width 视频宽度
     * @param height 视频高度
     * @param frameRate 帧率
     * @param bitRate 比特率
     * @param outputPath 输出路径
     */
    public void configure(int width, int height, int frameRate, int bitRate, String outputPath) {
        // Only stores the settings, which configureVideoEncoder and the muxer read during
        // startRecording, so this must be called first.
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate;
        mBitRate = bitRate;
        mOutputPath = outputPath;
    }

    /**
     * 开始录制
     * @return 是否成功开始录制
     */
    public boolean startRecording() {
        // A second start while recording is refused and changes nothing.
        if (mIsRecording) {
            Log.w(TAG, "Already recording");
            return false;
        }

        // mIsRecording is set only after every resource is built and just before the post, because
        // the loop returns at once if it is still false.
        try {
            // 初始化编码线程
            mEncoderThread = new HandlerThread("EncoderThread");
            mEncoderThread.start();
            mEncoderHandler = new Handler(mEncoderThread.getLooper());

            // 配置视频编码器
            configureVideoEncoder();

            // 配置音频编码器
            configureAudioEncoder();

            // 初始化MediaMuxer
            mMuxer = new MediaMuxer(mOutputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // 初始化音频录制器
            mAudioRecorder = new AudioRecorder();
            // The audio encoder is handed over before it is started; start runs later, at the top
            // of the encode loop.
            mAudioRecorder.start(mAudioCodec);

            // 标记开始录制
            mIsRecording = true;

            // 启动编码循环
            mEncoderHandler.post(mEncodeLoopRunnable);

            Log.d(TAG, "Recording started: " + mOutputPath);
            return true;
        } catch (Exception e) {
            // Any failure here clears the flag, and stopCodecs releases whatever was already
            // built, encoder thread included, since each release is null-checked.
            Log.e(TAG, "Error starting recording", e);
            mIsRecording = false;
            stopCodecs();
            return false;
        }
    }

    /**
     * 配置视频编码器
     */
    private void configureVideoEncoder() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidth, mHeight);
        // COLOR_FormatSurface makes the encoder take its frames from a Surface instead of from
        // input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        // Key-frame interval in seconds: at 30 fps that is one sync frame about every 150 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5); // 每5秒一个关键帧
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR); // 固定比特率

        mVideoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
        mVideoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // createInputSurface has to be called after configure and before start.
        mInputSurface = mVideoCodec.createInputSurface();
    }

    /**
     * 配置音频编码器
     */
    private void configureAudioEncoder() throws IOException {
        // 44,100 Hz, 1 channel, AAC at 128,000 bit/s.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        // With 16-bit mono PCM input, 8192 bytes is 4096 samples, about 93 ms at 44,100 Hz.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);

        mAudioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        mAudioCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    /**
     * 处理视频编码输出
     */
    private void processVideoOutputBuffer(int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
        ByteBuffer outputBuffer = mVideoCodec.getOutputBuffer(outputBufferId);

        // The codec configuration already reaches the muxer through the track format, so zeroing
        // the size keeps it out of the sample stream.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            bufferInfo.size = 0;
        }

        // Buffers that arrive before the muxer starts are released without being written.
        if (bufferInfo.size != 0 && mIsMuxerStarted) {
            // position and limit narrow the buffer to the encoded bytes the codec reported.
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

            // 写入视频数据
            mMuxer.writeSampleData(mVideoTrackIndex, outputBuffer, bufferInfo);
        }

        // The buffer goes back to the codec in every case; the encoder needs it back to keep
        // producing output.
        mVideoCodec.releaseOutputBuffer(outputBufferId, false);

        // An end-of-stream buffer ends the encode loop.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            mIsRecording = false;
        }
    }

    /**
     * 处理音频编码输出
     */
    private void processAudioOutputBuffer(int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
        ByteBuffer outputBuffer = mAudioCodec.getOutputBuffer(outputBufferId);

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            bufferInfo.size = 0;
        }

        // The first audio data buffer adds the audio track if needed, and starts the muxer if the
        // video track exists; that buffer is not written, and later ones are.
        if (bufferInfo.size != 0) {
            if (!mIsMuxerStarted) {
                if (mAudioTrackIndex == -1) {
                    MediaFormat format = mAudioCodec.getOutputFormat(outputBufferId);
                    mAudioTrackIndex = mMuxer.addTrack(format);
                }
                if (mVideoTrackIndex != -1) {
                    mMuxer.start();
                    mIsMuxerStarted = true;
                }
            } else {
                outputBuffer.position(bufferInfo.offset);
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                // 写入音频数据
                mMuxer.writeSampleData(mAudioTrackIndex, outputBuffer, bufferInfo);
            }
        }

        // As with video, the buffer is returned whether or not it was written.
        mAudioCodec.releaseOutputBuffer(outputBufferId, false);

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            mIsRecording = false;
        }
    }

    /**
     * 停止编码器
     */
    private void stopCodecs() {
        // 停止视频编码器
        if (mVideoCodec != null) {
            // Runs on the encoder thread when the loop ends, or on the caller's thread after a
            // failed start. Each resource is checked and nulled, so partial state works and a
            // second call only resets the fields at the end.
            mVideoCodec.stop();
            mVideoCodec.release();
            mVideoCodec = null;
        }

        // 停止音频编码器
        if (mAudioCodec != null) {
            mAudioCodec.stop();
            mAudioCodec.release();
            mAudioCodec = null;
        }

        // 停止音频录制
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
            mAudioRecorder = null;
        }

        // 停止混合器
        if (mMuxer != null) {
            // A MediaMuxer may only be stopped after it has started; one that never started is
            // only released.
            if (mIsMuxerStarted) {
                mMuxer.stop();
            }
            mMuxer.release();
            mMuxer = null;
        }

        // 释放Surface
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }

        // 停止编码线程
        if (mEncoderThread != null) {
            // quitSafely lets the looper finish the message in progress, the encode loop, and then
            // exit, so the thread ends once this call returns to the loop.
            mEncoderThread.quitSafely();
            // 在编码线程自身上等待会永远阻塞
            if (Thread.currentThread() != mEncoderThread) {
                try {
                    mEncoderThread.join();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Error joining encoder thread", e);
                }
            }
            mEncoderThread = null;
            mEncoderHandler = null;
        }

        // Resets track state so the next startRecording begins with no tracks.
        mIsMuxerStarted = false;
        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;

        Log.d(TAG, "Recording stopped");
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        // Only clears the flag; teardown runs on the encoder thread at the end of the loop.
        // mIsRecording is volatile, so the encoder thread sees the change at its next check.
        if (!mIsRecording) {
            return;
        }

        // 标记停止录制
        mIsRecording = false;

        // 等待编码线程完成
        if (mEncoderThread != null) {
            try {
                // Returns as soon as the thread ends, after at most one more pass (up to 10 ms
                // waiting plus 10 ms sleep) and stopCodecs; once 5000 ms pass it returns even if
                // teardown is still running.
                mEncoderThread.join(5000); // 最多等待5秒
            } catch (InterruptedException e) {
                Log.e(TAG, "Error waiting for encoder thread", e);
            }
        }
    }

    /**
     * 请求下一帧
     */
    public void requestFrame(long timestamp) {
        // timestamp is not used. The encoder takes its frames from the input surface, so there is
        // nothing to signal per frame, and recording goes on.
    }

    /**
     * 获取用于渲染的输入Surface
     */
    public Surface getInputSurface() {
        // Null before startRecording and after stopCodecs, so it should be fetched after
        // startRecording returns true.
        return mInputSurface;
    }

    /**
     * 判断是否正在录制
     */
    public boolean isRecording() {
        // Goes false as soon as a stop is requested or end of stream arrives, before teardown has
        // finished.
        return mIsRecording;
    }
}
