/*
 * Records raw camera frames and microphone audio into an MP4 file, encoding video as H.264 and
 * audio as AAC on two worker threads that feed one MediaMuxer. The constructor creates the muxer
 * and both encoders, then calls start, which launches the audio thread and then the video thread.
 * Callers push frames through onPreviewFrame into a bounded queue, and the video thread drains
 * that queue. The two threads coordinate through the shared track indices and atomic flags: audio
 * adds its track first, video then adds its own and starts the muxer, and only after that does
 * either write samples. Stopping, or the end of the video loop, leads to release, which frees the
 * resources and reports the file through the callback.
 */
package com.elbetra.assistants.test;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 拍摄 录制 工具类
 */
public class ShootRecordHelper {

    /**
     * Applies to every dequeue call on both codecs, so neither loop waits more than 10 ms for any
     * single buffer request.
     */
    private static final long TIMEOUT_USEC = 10000; // 10ms

    /**
     * Used for the audio encoder only; initVideo sets its own video bitrate.
     */
    private static final int BIT_RATE = 64000;

    public static final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Shared by AudioRecord and the AAC format, so capture and encoder agree on 44.1 kHz mono.
     */
    private static final int mSampleRate = 44100;
    public static final int channelCount = 1;

    private MediaCodec mVideoCodec;
    private MediaCodec mAudioCodec;

    private MediaMuxer mediaMuxer;

    private AudioRecord audioRecord;

    private Thread mAudioThread;

    private final String errMsg = "录制失败，请在设置中--其他设置，切换其它编码格式再尝试";
    private int mWidth;
    private int mHeight;
    /**
     * A value of -1 means the track is not yet in the muxer. The audio thread also sets its index
     * to 0 as a placeholder when no audio can be captured, which still lets the video thread start
     * the muxer.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    /**
     * isRecording keeps both worker loops running. isWrite turns true once the muxer has started
     * and samples may be written. isComplete decides whether release actually frees the recorder,
     * the codecs and the muxer.
     */
    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    private final AtomicBoolean isWrite = new AtomicBoolean(false);
    private final AtomicBoolean isComplete = new AtomicBoolean(false);

    /**
     * Hands raw frames from onPreviewFrame to the video thread; at most 10 frames wait, and frames
     * arriving while it is full are dropped.
     */
    private final ArrayBlockingQueue<byte[]> nv12Queue = new ArrayBlockingQueue<>(10);

    public interface IRecordCallback {
        void onStart();
        void onErr(int code, String msg);
        void onComplete(String ss);
    }

    private String videoPath;
    private IRecordCallback mCallBack;
    /**
     * Each start time is taken inside its own thread, so video and audio timestamps count
     * microseconds from slightly different origins.
     */
    private long startVideoTime;
    private long startAudioTime;

    /**
     * If the muxer cannot be created, onErr gets the suffix "1"; if video setup fails, the suffix
     * is "2"; in both cases start is never called. An audio setup failure is reported, but
     * recording still starts.
     */
    public ShootRecordHelper(int width, int height, int frameRate, IRecordCallback callback) {

        if(isRecording.get()) {
            return;
        }
        mWidth = width;
        mHeight = height;
        mCallBack = callback;
        nv12Queue.clear();
        // The name embeds the current millisecond time, so each instance writes to a new file.
        videoPath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "lmzs-shoot-" + System.currentTimeMillis() + ".mp4");
        LogUtils.i("init wh : " + mWidth + " , " + mHeight);
        try {
            mediaMuxer = new MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("init mediaMuxer err : " + e.getMessage());
            if(mCallBack != null) mCallBack.onErr(-1, errMsg + "1");
            return;
        }
        // 初始化编码
        if (initVideo(frameRate)) {
            initAudio();
            start();
        } else {
            // Nothing else frees these objects on this path, because release only frees them when
            // isComplete is true.
            if(mVideoCodec != null) mVideoCodec.release();
            mediaMuxer.release();
            if(mCallBack != null) mCallBack.onErr(-1, errMsg + "2");
        }
    }
  
    /**
     * Configures planar YUV 4:2:0 input at mWidth x mHeight, a constant 4 * 1024 * 1024 =
     * 4,194,304 bit/s and one key frame per second. It returns true only once the codec has
     * started, and false if no encoder is created or configure or start throws.
     */
    private boolean initVideo(int frameRate) {

        try {
            String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
            MediaFormat videoFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);  //创建视频格式
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, 4 * 1024 * 1024);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            videoFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
            videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            videoFormat.setInteger(MediaFormat.KEY_COMPLEXITY, 0);

            try {
                mVideoCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            } catch (Exception e) {
                LogUtils.i("initVideo err1 : " + e.getMessage());
            }
            // A failure in createEncoderByType is only logged above, so a null codec here is what
            // aborts setup.
            if(mVideoCodec == null) {
                LogUtils.i("initVideo mVideoCodec is null : ");
                return false;
            }
            mVideoCodec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mVideoCodec.start();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("initVideo err2 : " + e.getMessage());
        }
        return false;
    }

    /**
     * Sets up AAC at 44100 Hz mono and 64000 bit/s. On failure it calls onErr but returns
     * normally, so the constructor still calls start with mAudioCodec unstarted.
     */
    private void initAudio() {
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, mSampleRate, channelCount);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectMain);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        try {
            mAudioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mAudioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioCodec.start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("initAudio err : " + e.getMessage());
            if(mCallBack != null) mCallBack.onErr(-1, "音频数据出错");
        }
    }

    /**
     * Called by stop when not recording, and by the video thread when it ends. The native objects
     * are freed only if isComplete is true. Either way, the callback gets onComplete with the path
     * if the file exists and is non-empty, and onErr otherwise.
     */
    public void release() {
        LogUtils.i("release isComplete  = " + isComplete.get());
        // Clearing both flags first ends any worker loop that is still running.
        isWrite.set(false);
        isRecording.set(false);
        try {
            if(isComplete.get() && audioRecord != null) audioRecord.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(isComplete.get() && mVideoCodec != null) mVideoCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(isComplete.get() && mAudioCodec != null) mAudioCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(isComplete.get() && mediaMuxer != null) mediaMuxer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 成功
        File file = new File(videoPath);
        if(file.exists() && file.length() > 0) {
            if(mCallBack != null) mCallBack.onComplete(videoPath);
        } else {
            if(mCallBack != null) mCallBack.onErr(-1, "录制失败 ：" + errMsg);
        }
        // Later release calls then skip freeing objects that were already released.
        isComplete.set(false);

    }

    /**
     * Resets the track indices and flags so the muxer handshake starts fresh. The audio thread is
     * started first, so mAudioThread is already set before the video thread may join it.
     */
    public void start() {

        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
        isWrite.set(false);
        isComplete.set(false);
        isRecording.set(true);
        if(mCallBack != null) mCallBack.onStart();

        startAudio();

        startVideo();

    }

    private void startVideo() {
        Thread thread = new Thread("lm_shoot_record_video") {
            @Override
            public void run() {

                startVideoTime = System.nanoTime();
                try {
                    while (isRecording.get()) {

                        // poll does not block, so an empty queue makes this loop spin until a
                        // frame arrives or isRecording turns false.
                        byte[] frameData = nv12Queue.poll();
                        if (frameData == null) {
                            continue;
                        }
                        // If no input buffer frees up within 10 ms, this frame is dropped.
                        int inputBufferId = mVideoCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        if (inputBufferId >= 0) {
                            ByteBuffer inputBuffer = mVideoCodec.getInputBuffer(inputBufferId);
                            inputBuffer.clear();
                            inputBuffer.put(frameData);
                            // Gives microseconds since this thread began; for example, a frame
                            // queued 1.5 s after start gets pts 1500000.
                            long pts = (System.nanoTime() - startVideoTime) / 1000;
                            mVideoCodec.queueInputBuffer(inputBufferId, 0, frameData.length, pts, 0);
                        }

                        MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();

                        // Drains every output buffer that is ready before taking the next frame.
                        int outputBufferId = mVideoCodec.dequeueOutputBuffer(videoBufferInfo, TIMEOUT_USEC);
                        while (outputBufferId >= 0) {
                            ByteBuffer outputBuffer = mVideoCodec.getOutputBuffer(outputBufferId);

                            // MediaMuxer needs every track added before start. So video joins only
                            // after the audio thread has set its index, either to a real track or
                            // to the 0 placeholder, and the muxer starts here. Output produced
                            // before this point is released without being written.
                            if (mAudioTrackIndex != -1 && mVideoTrackIndex == -1 && !isWrite.get()) {
                                mVideoTrackIndex = mediaMuxer.addTrack(mVideoCodec.getOutputFormat(outputBufferId));
                                LogUtils.e("mVideoTrackIndex " + mVideoTrackIndex);
                                mediaMuxer.start();
                                isWrite.set(true);
                            }
                            //写入文件
                            try {
                                if (isWrite.get()) {
                                    // Limits the buffer to the encoded bytes this BufferInfo
                                    // describes.
                                    outputBuffer.position(videoBufferInfo.offset);
                                    outputBuffer.limit(videoBufferInfo.offset + videoBufferInfo.size);
                                    mediaMuxer.writeSampleData(mVideoTrackIndex, outputBuffer, videoBufferInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mVideoCodec.releaseOutputBuffer(outputBufferId, false);
                            outputBufferId = mVideoCodec.dequeueOutputBuffer(videoBufferInfo, TIMEOUT_USEC);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("startVideo err " + e.getMessage());
                } finally {
                    // Ending recording stops the audio loop. The join waits for the audio thread
                    // to leave the muxer, and only then does isComplete let release free
                    // everything.
                    isRecording.set(false);
                    try {
                        if (mAudioThread != null) mAudioThread.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    isComplete.set(true);
                    release();
                }
            }
        };
        thread.start();
    }

    /**
     * While recording, this only flips the flags, and the video thread then joins the audio thread
     * and calls release itself. When not recording, release runs at once with isComplete
     * unchanged.
     */
    public void stop() {
        LogUtils.i("stop : " + mCallBack);
        if(isRecording.get()) {
            isComplete.set(true);
            isRecording.set(false);
        } else {
            release();
        }
    }

    public void onPreviewFrame(byte[] data) {
        // The size check keeps add from throwing on the full 10-slot queue. The array is queued by
        // reference, not copied.
        if(nv12Queue.size() < 10) nv12Queue.add(data);
    }

    /**
     * Captures PCM from the microphone, encodes it to AAC and writes it to the muxer once the
     * video thread has started the muxer.
     */
    private void startAudio() {
        Thread thread = new Thread("lm_shoot_record_audio") {
            @Override
            public void run() {
                try {
                    // This minimum size, for 16-bit mono at 44100 Hz, becomes the recorder's
                    // internal buffer size.
                    int miniBufferSize = AudioRecord.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                    // Without microphone permission no audio track is made, and index 0 lets video
                    // start the muxer with video only.
                    if (ContextCompat.checkSelfPermission(MyApp.getContext(),
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        //检查权限出错 或者权限不足
                        mAudioTrackIndex = 0;
                        return;
                    }
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, miniBufferSize);
                    audioRecord.startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null or non-recording recorder means its constructor or startRecording failed.
                // Index 0 unblocks video in the same way.
                if (audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioTrackIndex = 0;
                    return;
                }
                startAudioTime = System.nanoTime();
                while (isRecording.get()) {
                    if (audioRecord == null) {
                        LogUtils.e("audioRecord == null ");
                        continue;
                    }
                    try {
                        int inputBufferIndex = mAudioCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        if (inputBufferIndex >= 0) {
                            ByteBuffer inputBuffer = mAudioCodec.getInputBuffer(inputBufferIndex);
                            // Data is queued starting at pos, and read is asked for up to limit
                            // bytes.
                            int pos = inputBuffer.position();
                            int limit = inputBuffer.limit();

                            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                                int length = audioRecord.read(inputBuffer, limit);
                                // A negative result from read is an error code; clamping it to 0
                                // queues an empty buffer instead of an invalid size.
                                if (length < 0) length = 0;
                                // Uses microseconds since audio capture began, on a clock separate
                                // from the video one.
                                long pstTs = (System.nanoTime() - startAudioTime) / 1000;
                                mAudioCodec.queueInputBuffer(inputBufferIndex, pos, length, pstTs, MediaCodec.BUFFER_FLAG_KEY_FRAME);

                                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                                int outputBufferIndex = mAudioCodec.dequeueOutputBuffer(info, TIMEOUT_USEC);
                                while (outputBufferIndex >= 0) {
                                    // The first output format registers the audio track, but only
                                    // before writing has begun. Setting this index is the signal
                                    // the video thread waits for.
                                    if (mAudioTrackIndex == -1 && !isWrite.get()) {
                                        mAudioTrackIndex = mediaMuxer.addTrack(mAudioCodec.getOutputFormat(outputBufferIndex));
                                        LogUtils.i("mAudioTrackIndex " + mAudioTrackIndex);
                                    }
                                    ByteBuffer outputBuffer = mAudioCodec.getOutputBuffer(outputBufferIndex);
                                    //写入文件
                                    try {
                                        // Samples produced before the video thread starts the
                                        // muxer are released without being written.
                                        if (isWrite.get()) {
                                            outputBuffer.position(info.offset);
                                            outputBuffer.limit(info.offset + info.size);
                                            mediaMuxer.writeSampleData(mAudioTrackIndex, outputBuffer, info);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.i("startAudio 1 " + e.getMessage());
                                    }
                                    mAudioCodec.releaseOutputBuffer(outputBufferIndex, false);
                                    outputBufferIndex = mAudioCodec.dequeueOutputBuffer(info, TIMEOUT_USEC);
                                }

                            } else {
                                // When the recorder reports stopped, the input buffer goes back to
                                // the codec empty instead of being held.
                                mAudioCodec.queueInputBuffer(inputBufferIndex, pos, 0, (System.nanoTime() - startAudioTime) / 1000, 0);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("startAudio err 2 : " + e.getMessage());
                        // A failure before the audio track was added sets the index to 0, which
                        // lets the video thread start the muxer, and ends the audio loop.
                        if (mAudioTrackIndex == -1) {
                            mAudioTrackIndex = 0;
                            return;
                        }
                    }
                }
            }
        };
        mAudioThread = thread;
        thread.start();
    }
}
