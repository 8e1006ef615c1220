/*
 * Records camera preview frames and microphone audio into one MP4 file, and the constructor starts
 * recording as soon as the muxer and both encoders are set up. Frames arrive through
 * onPreviewFrame into a bounded queue. A video thread feeds them to the H.264 encoder while an
 * audio thread feeds microphone PCM to the AAC encoder, and both drain encoded output into the
 * shared MediaMuxer. The video thread starts the muxer only after the audio index is set, and both
 * threads write samples only while isWrite is set. stop() ends both loops, after which the video
 * thread waits for the audio thread, releases everything and reports the file through
 * IRecordCallback.
 */
package com.elbetra.assistants.ui.shoot.shoot1;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShootRecordHelper1 {
    /**
     * The constructor appends "1" or "2" to this message, which tells a muxer failure apart from a
     * video encoder failure.
     */
    private final String errMsg = "录制失败，请在设置中--其他设置，切换其它编码格式再尝试";
    private IRecordCallback mCallBack;
    private static final int BIT_RATE = 64 * 1000;
    /**
     * Timeout in microseconds for every dequeue call: 10000 µs, so each call waits at most 10 ms.
     */
    private static final long TIMEOUT_USEC = 10000;
    // 音频编码的技术参数，下面是被写死的，也可以做成可配置
    private static final int mSampleRate = 44100;   // 声音的采样速率
    public static final int channelConfig = AudioFormat.CHANNEL_IN_MONO;  // 单声道
    /**
     * Must agree with the mono channelConfig: the AAC format uses this count, and the recorder
     * uses channelConfig.
     */
    public static final int channelCount = 1;
    /**
     * Keeps both worker loops running, and clearing it ends them; it is shared by the caller
     * thread and the two worker threads.
     */
    private final AtomicBoolean isRecording;  //正在录制
    /**
     * Set by the video thread right after it starts the muxer. Both threads write samples only
     * while it is set, and the audio thread adds its track only while it is clear.
     */
    private final AtomicBoolean isWrite; //是否写入文件
    /**
     * Tells release() whether to free the recorder, codecs and muxer. It is set by stop() and by
     * the video thread just before release(), and release() clears it.
     */
    private final AtomicBoolean isComplete;  //isComplete 停止录制 录制完成
    private int mWidth, mHeight;
    //音频编码
    private MediaCodec mAudioCodec;
    //视频编码
    private MediaCodec mVideoCodec;
    //封装包装
    private MediaMuxer mediaMuxer;
    /**
     * Both start times come from System.nanoTime(), and each thread's pts are microseconds since
     * its own start time.
     */
    private long startVideoTime;
    private long startAudioTime;
    private AudioRecord audioRecord;
    private String videoPath;
    /**
     * Frames waiting for the video encoder; onPreviewFrame drops new frames once 10 are waiting.
     */
    private final ArrayBlockingQueue<byte[]> nv12Queue = new ArrayBlockingQueue<>(10);
    private Thread mAudioThread;
    /**
     * -1 means the track has not been added yet. The video thread adds its track and starts the
     * muxer only once mAudioTrackIndex is no longer -1, and the audio thread writes 0 there when
     * it cannot record.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;

    /**
     * Runs on the video thread when recording ends, or from stop() when nothing is recording. Each
     * release sits in its own try, so one failure does not skip the rest. Success is judged only
     * by the output file existing with a non-zero length.
     */
    public void release() {
        //释放视频编码器、音频编码器、封装包装
        LogUtils.i("release isComplete  = " + isComplete.get());
        isWrite.set(false);
        isRecording.set(false);
        try {
            if (isComplete.get() && audioRecord != null) {
                audioRecord.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isComplete.get() && mVideoCodec != null) {
                mVideoCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isComplete.get() && mAudioCodec != null) {
                mAudioCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isComplete.get() && mediaMuxer != null) {
                mediaMuxer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(videoPath);
        if (file.exists() && file.length() > 0) {
            if (mCallBack != null) {
                mCallBack.onComplete(videoPath);
            }
        } else {
            if (mCallBack != null) {
                mCallBack.onErr(-1, "录制失败 ：" + errMsg);
            }
        }
        // Cleared so that a later stop() reaching release() does not free the same objects a
        // second time; the file check and callback still run again.
        isComplete.set(false);
    }

    /**
     * onStart runs on the constructor's thread. onComplete and onErr come from release(), usually
     * on the video thread, and onErr can also come from the constructor or initAudio.
     */
    public interface IRecordCallback {
        void onComplete(String videoPath);

        void onErr(int code, String errMsg);

        void onStart();
    }

    /**
     * frame is the encoder frame rate. On success recording starts at once. A muxer failure
     * reports errMsg + "1", and a video encoder failure frees what was built and reports errMsg +
     * "2".
     */
    public ShootRecordHelper1(final int width, final int height, final int frame, IRecordCallback callBack) {
        //正在录制
        isRecording = new AtomicBoolean(false);
        //是否写入文件
        isWrite = new AtomicBoolean(false);
        //停止录制 录制完成
        isComplete = new AtomicBoolean(false);
        if (isRecording.get()) {
            return;
        }
        mWidth = width;
        mHeight = height;
        mCallBack = callBack;
        nv12Queue.clear();
        // The file name carries the current time in milliseconds, so each recording goes to a new
        // file.
        videoPath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "lmzs-shoot-" + System.currentTimeMillis() + ".mp4");
        LogUtils.i("init wh : " + mWidth + " , " + mHeight);
        try {
            mediaMuxer = new MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("init mediaMuxer err : " + e.getMessage());
            if (mCallBack != null) {
                mCallBack.onErr(-1, errMsg + "1");
            }
            return;
        }
        if (initVideo(frame)) {
            // An audio encoder failure only reports onErr and recording still starts; the audio
            // thread then fails on its first codec call and sets the audio index to 0.
            initAudio();
            start();
        } else {
            if (mVideoCodec != null) mVideoCodec.release();
            mediaMuxer.release();
            if (mCallBack != null) {
                mCallBack.onErr(-1, errMsg + "2");
            }
        }
    }

    /**
     * 初始化视频编码器
     */
    private boolean initVideo(int frame) {
        // Returns true only when the encoder was created, configured and started. Any exception
        // yields false and may leave mVideoCodec set, which the constructor then releases.
        try {
            String mimetype = MediaFormat.MIMETYPE_VIDEO_AVC;  // 编码动态类型

            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimetype, mWidth, mHeight);
            // The colour format must match the byte layout of frames passed to onPreviewFrame:
            // planar Y, U, V in 1080 mode, otherwise Y followed by interleaved chroma.
            if (ShootModel.getToggleConfig().is1080()) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            }
            // 4 * 1024 * 1024 = 4,194,304 bits per second, kept constant by the CBR mode below.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 4 * 1024 * 1024);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frame);
            // The interval is in seconds, so a key frame is requested once per second.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

            // This value is in microseconds: 10000 µs is 10 ms.
            mediaFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, 0);

            try {
                mVideoCodec = MediaCodec.createEncoderByType(mimetype);
            } catch (Exception e) {
                LogUtils.i("initVideo err1 : " + e.getMessage());
            }
            if (mVideoCodec == null) {
                LogUtils.i("initVideo mVideoCodec is null : ");
                return false;
            }
            LogUtils.i("initVideo  configure ");
            // The null surface means input arrives through byte buffers, as filled in the video
            // thread.
            mVideoCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            mVideoCodec.start();
            LogUtils.i("initVideo start ");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("initVideo err2 : " + e.getMessage());
        }
        return false;
    }

    /**
     * 初始化音频编码器
     */
    private void initAudio() {
        //音频： AAC
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, mSampleRate, channelCount);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectMain);
        // 64000 bits per second, the same value as BIT_RATE.
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64 * 1000);
        // initialize the MediaCodec
        try {
            mAudioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mAudioCodec.configure(audioFormat,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioCodec.start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("initAudio err : " + e.getMessage());
            if (mCallBack != null) {
                mCallBack.onErr(-1, "音频数据出错");
            }
        }
    }

    /**
     * Resets both indices and the flags before the workers start. Audio is started first so that
     * mAudioThread is already set when the video thread's finally joins it.
     */
    public void start() {
        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
        isWrite.set(false);
        isComplete.set(false);
        isRecording.set(true);
        if (mCallBack != null) {
            mCallBack.onStart();
        }
        startAudio();
        startVideo();
    }

    /**
     * 开启视频
     */
    private void startVideo() {
        Thread th = new Thread("lm_shoot_record_video") {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {

                startVideoTime = System.nanoTime();
                try {
                    while (isRecording.get()) {
                        // poll() returns null at once when the queue is empty, so the loop
                        // re-checks isRecording without waiting.
                        byte[] nv12 = nv12Queue.poll();
                        if (nv12 == null) {
                            continue;
                        }
                        // If no input buffer frees up within 10 ms, this frame is dropped, but
                        // pending output is still drained below.
                        int inputBufferIndex = mVideoCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        if (inputBufferIndex >= 0) {
                            ByteBuffer inputBuffer = mVideoCodec.getInputBuffer(inputBufferIndex);
                            inputBuffer.clear();
                            inputBuffer.put(nv12);
                            // For example, a frame queued 40,000,000 ns after startVideoTime gets
                            // pts 40,000 µs.
                            long pts = (System.nanoTime() - startVideoTime) / 1000;
                            mVideoCodec.queueInputBuffer(inputBufferIndex, 0,
                                    nv12.length,
                                    pts, 0);
                        }
                        // 取出编码好的数据，音频轨道就绪后添加视频轨道并写入文件
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        int outputBufferIndex = mVideoCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        while (outputBufferIndex >= 0) {
                            ByteBuffer outputBuffer = mVideoCodec.getOutputBuffer(outputBufferIndex);
                            // Every track must be added before the muxer starts, so the video
                            // track is added and the muxer started together, on the first encoded
                            // output after the audio index is set. Encoded frames produced earlier
                            // are released without being written.
                            if (mAudioTrackIndex != -1 && mVideoTrackIndex == -1 && !isWrite.get()) {
                                mVideoTrackIndex = mediaMuxer.addTrack(mVideoCodec.getOutputFormat(outputBufferIndex));
                                LogUtils.e("mVideoTrackIndex " + mVideoTrackIndex);
                                mediaMuxer.start();
                                isWrite.set(true);
                            }
                            try {
                                // A failed write is only logged, and the buffer is still released
                                // below so the encoder gets it back.
                                if (isWrite.get()) {
                                    outputBuffer.position(bufferInfo.offset);
                                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                    mediaMuxer.writeSampleData(mVideoTrackIndex, outputBuffer, bufferInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mVideoCodec.releaseOutputBuffer(outputBufferIndex, false);
                            // Draining continues until dequeue returns a negative status, which
                            // ends the inner loop.
                            outputBufferIndex = mVideoCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the recording loop, and the finally block below still
                    // waits, flags completion and releases.
                    LogUtils.e("startVideo err " + e.getMessage());
                } finally {
                    // Waits for the audio thread, so nothing it still uses is released under it.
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
        th.start();
    }

    /**
     * While recording, stop() only flips flags, and cleanup and the callback follow on the video
     * thread once its loop ends. Otherwise isComplete is normally false, so release() frees
     * nothing and only reports on the file.
     */
    public void stop() {
        LogUtils.i("stop : " + mCallBack);
        if (isRecording.get()) {
            isComplete.set(true);
            isRecording.set(false);
        } else {
            release();
        }
    }

    public void onPreviewFrame(byte[] data) {
        // The array itself is queued, not a copy, and frames arriving while 10 are already waiting
        // are dropped.
        if (nv12Queue.size() < 10) {
            nv12Queue.add(data);
        }
    }

    private void startAudio() {
        Thread audioRunnable = new Thread("lm_shoot_record_audio") {
            @Override
            public void run() {
                // specify the right audio recorder object
                try {
                    // The minimum buffer size for 44100 Hz mono 16-bit PCM is also used as the
                    // recorder's buffer size.
                    int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    if (ContextCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Without RECORD_AUDIO permission no audio track is added, and setting 0
                        // lets the video thread start the muxer, so the file holds only video.
                        mAudioTrackIndex = 0;
                        return;
                    }
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                            mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
                    //开始录音
                    audioRecord.startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    // Same as above: when the recorder could not be created or started, 0 stands in
                    // for the audio index so video writing is not blocked forever.
                    mAudioTrackIndex = 0;
                    return;
                }
                // Audio pts count from the moment the recorder has started, not from start().
                startAudioTime = System.nanoTime();
                //循环读取数据，写入系统
                while (isRecording.get()) {
                    if (audioRecord == null) {
                        LogUtils.e("audioRecord == null ");
                        continue;
                    }
                    try {
                        // When initAudio failed, mAudioCodec is null here, and the resulting
                        // exception is handled in the catch below.
                        int index = mAudioCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        if (index >= 0) {
                            ByteBuffer buffer = mAudioCodec.getInputBuffer(index);
                            int offset = buffer.position();
                            int limit = buffer.limit();
                            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                                // Fills the codec input buffer directly with up to limit bytes of
                                // PCM. A negative error code becomes 0, so an empty buffer is
                                // queued rather than the index being lost.
                                int readBufferSize = audioRecord.read(buffer, limit);
                                if (readBufferSize < 0) {
                                    readBufferSize = 0;
                                }
                                long pts = (System.nanoTime() - startAudioTime) / 1000;
                                mAudioCodec.queueInputBuffer(index, offset, readBufferSize, pts, 1);
                                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                                // encode to AAC
                                int outIndex = mAudioCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                                while (outIndex >= 0) {
                                    // The audio track is added on the first encoded output, but
                                    // only while isWrite is clear, because the muxer accepts no
                                    // new tracks once started. Output produced before isWrite is
                                    // set is dropped.
                                    if (mAudioTrackIndex == -1 && !isWrite.get()) {
                                        mAudioTrackIndex = mediaMuxer.addTrack(mAudioCodec.getOutputFormat(outIndex));
                                        LogUtils.i("mAudioTrackIndex " + mAudioTrackIndex);
                                    }
                                    final ByteBuffer buffer2 = mAudioCodec.getOutputBuffer(outIndex);
                                    try {
                                        if (isWrite.get()) {
                                            buffer2.position(bufferInfo.offset);
                                            buffer2.limit(bufferInfo.offset + bufferInfo.size);
                                            mediaMuxer.writeSampleData(mAudioTrackIndex, buffer2, bufferInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.i("startAudio 1 " + e.getMessage());
                                    }
                                    // Every output buffer is returned to the codec whether or not
                                    // it was written.
                                    mAudioCodec.releaseOutputBuffer(outIndex, false);
                                    outIndex = mAudioCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                                }
                            } else {
                                // When the recorder has stopped, the input buffer goes back to the
                                // codec empty so the index is not held.
                                mAudioCodec.queueInputBuffer(index, offset, 0, (System.nanoTime() - startAudioTime) / 1000, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("startAudio err 2 : " + e.getMessage());
                        // A failure before the audio track was added sets the index to 0 and ends
                        // the audio loop, so the video thread's wait for an audio track can still end.
                        if (mAudioTrackIndex == -1) {
                            mAudioTrackIndex = 0;
                            return;
                        }
                    }
                }
            }
        };
        // Stored so that the video thread's finally block can join this thread before releasing
        // shared objects.
        mAudioThread = audioRunnable;
        audioRunnable.start();
    }
}
