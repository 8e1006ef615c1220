/*
 * Records camera frames and microphone audio into an MP4 file through an H.264 encoder and an AAC
 * encoder. The constructor opens the muxer and the video encoder, sets up the audio encoder, and
 * starts two threads. The audio thread reads PCM from the microphone and encodes it. The video
 * thread encodes frames handed in through onPreviewFrame by way of a bounded queue. The muxer
 * starts only once the audio track is added or audio is given up, which the audio thread signals
 * by setting mAudioTrackIndex to 0. When recording ends, the video thread waits for the audio
 * thread and calls release, which frees everything and reports the file through the callback.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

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
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShootRecordHelper2 {

    /**
     * Error text shown to the user. The constructor appends "1" when the muxer cannot be created
     * and "2" when the video encoder cannot start, so the two cases can be told apart.
     */
    private final String errMsg = "录制失败，请在设置中--其他设置，切换其它编码格式再尝试 ";

    private static final int mSampleRate = 44100;
    public static final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * With CHANNEL_IN_MONO this resolves to 1. Switching channelConfig to CHANNEL_IN_STEREO makes
     * it 2, and both the audio format and the recorder follow it.
     */
    public static final int channelCount = (channelConfig == AudioFormat.CHANNEL_IN_STEREO) ? 2 : 1;
    /**
     * AAC bit rate in bits per second, 64 kbps for the mono 44.1 kHz stream.
     */
    private static final int BIT_RATE = 64000;

    /**
     * Static, so once a write to track 0 fails it stays true for every later instance in the
     * process, and their audio threads give up audio from the start.
     */
    private static boolean isInitAudioErr = false;
    /**
     * Holds at most 10 frames between the caller of onPreviewFrame and the video thread. Frames
     * arriving while it is full are dropped.
     */
    private final ArrayBlockingQueue<byte[]> nv12Queue = new ArrayBlockingQueue<>(10);


    private IRecordCallback mCallBack;
    private String videoPath;
    private AudioRecord audioRecord;
    private MediaCodec mVideoCodec, mAudioCodec;//编码
    private MediaMuxer mediaMuxer;//封装器
    /**
     * -1 means not yet added. The audio thread also sets mAudioTrackIndex to 0 when it gives up on
     * audio, and that is the value the video thread waits for before starting the muxer without an
     * audio track.
     */
    private int mVideoTrackIndex = -1, mAudioTrackIndex = -1;//视频轨、音频轨
    /**
     * Each thread records its own start with System.nanoTime. Presentation times are microseconds
     * since that start, so a buffer queued 33,000,000 ns later gets 33,000.
     */
    private long startVideoTime;//开始录制时间
    private long startAudioTime;//开始录制时间
    private Thread mAudioRecordThread;

    private int mWidth;
    private int mHeight;

    /**
     * isRecording keeps both loops running. isWrite is true only between muxer start and release,
     * and it gates writeData. isComplete lets release free resources and report, and release
     * clears it at its end.
     */
    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    private final AtomicBoolean isWrite = new AtomicBoolean(false);
    private final AtomicBoolean isComplete = new AtomicBoolean(false);

    public ShootRecordHelper2(int width, int height, int frame, IRecordCallback callBack) {
        if (isRecording.get()) {
            return;
        }
        mWidth = width;
        mHeight = height;
        mCallBack = callBack;
        nv12Queue.clear();
        // The file name carries the current time in milliseconds, so each recording gets its own
        // file in the shoot directory.
        videoPath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "lmzs-shoot-" + System.currentTimeMillis() + ".mp4");
        LogUtils.i("init wh : " + mWidth + " , " + mHeight);
        try {
            mediaMuxer = new MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        } catch (Exception e) {
            LogUtils.e("init mediaMuxer err : " + e.getMessage());
            if (mCallBack != null) mCallBack.onErr(-1, errMsg + "1");
            return;
        }
        // A failed audio setup does not stop recording. Only a failed video encoder aborts here,
        // releasing what was created and reporting error "2".
        if(initVideo(frame)){
            initAudio();
            start();
        }else {
            if (mVideoCodec != null) mVideoCodec.release();
            mediaMuxer.release();
            if (mCallBack != null) mCallBack.onErr(-1, errMsg+ "2");
        }
    }


    /**
     * Builds an H.264 format for mWidth by mHeight whose color format must match the byte layout
     * of frames given to onPreviewFrame: planar when the toggle asks for YUV420P, semi-planar
     * otherwise. Returns false on any failure so the constructor can clean up.
     */
    private boolean initVideo(int frame) {
        try {
            String mime = "video/avc";
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, mWidth, mHeight);
            if (LiveModel.getToggleConfig().isYUV420P()) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            }
            // 1024 * 1024 * 4 = 4,194,304 bits per second, held steady by the CBR mode below.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 1024 * 1024 * 4);  //比特率
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frame);  //帧率
            // One key frame per second of video.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1); //关键帧间隔
            mediaFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
            // Creation errors are only logged here. The null check below turns them into a false
            // return.
            try {
                if (LiveModel.getToggleConfig().isGoogleEncodeType()) {
                    mVideoCodec = MediaCodec.createByCodecName("OMX.google.h264.encoder");
                } else {
                    mVideoCodec = MediaCodec.createEncoderByType(mime);
                }
            }catch (Exception e){
                LogUtils.i("initVideo err1 : "+e.getMessage());
            }

            if (mVideoCodec == null) {
                LogUtils.i("initVideo mVideoCodec is null : ");
                return false;
            }
            LogUtils.i("initVideo  configure ");
            mVideoCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mVideoCodec.start();
            LogUtils.i("initVideo start ");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("initVideo err2 : " + e.getMessage());
            return false;
        }
    }

    /**
     * Sets up a mono 44.1 kHz AAC Main encoder at BIT_RATE. A failure is reported through onErr,
     * but recording continues. The audio thread's codec calls then throw, and its catch marks
     * audio as absent so video goes on alone.
     */
    private void initAudio() {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", mSampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectMain);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);

        try {
            mAudioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
            mAudioCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioCodec.start();
            LogUtils.i("initAudio start");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("initAudio err : " + e.getMessage());
            if (mCallBack != null) mCallBack.onErr(-1, "音频数据出错");
        }
    }


    /**
     * Tracks and flags are reset so a fresh run waits for new tracks. The audio thread is started
     * first, so mAudioRecordThread is set before the video thread's finally block joins it.
     */
    public void start() {
        //重置 视频轨、音频轨
        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
        isWrite.set(false);
        isComplete.set(false);
        isRecording.set(true);

        if (mCallBack != null) mCallBack.onStart();

        startAudio();
        startVideo();

    }


    //视频线程
    private void startVideo() {
        Thread mVideoRecordThread = new Thread("lm_shoot_record_video") {
            @Override
            public void run() {
                startVideoTime = System.nanoTime();
                try {
                    while (isRecording.get()) {
                        // poll does not wait, so with no frame queued the loop goes straight back
                        // to the isRecording check.
                        byte[] input = nv12Queue.poll();
                        if (input == null) {
                            continue;
                        }

                        // If no input buffer frees within TIMEOUT_USEC (10 ms), the frame is
                        // dropped and only output is drained.
                        int inputBufferIndex = mVideoCodec.dequeueInputBuffer(TIMEOUT_USEC);//请求输入 Buffer
                        if (inputBufferIndex >= 0) {
                            ByteBuffer inputBuffer = mVideoCodec.getInputBuffer(inputBufferIndex);//返回 ID 对应的 Buffer
                            inputBuffer.clear();
                            // The frame is copied as given. A frame larger than the buffer makes
                            // put throw, which ends the loop through the catch below and so ends
                            // the recording.
                            inputBuffer.put(input);
                            long tps = (System.nanoTime() - startVideoTime) / 1000L;//微秒为单位
                            mVideoCodec.queueInputBuffer(inputBufferIndex, 0, input.length, tps, 0);//将编码数据放入到 MediaCodec 的输入队列中
                        }
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();//编解码器缓冲区元数据的类箱
                        int outputBufferIndex = mVideoCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);//返回 ID ，-1 表示继续，-2 表示 Buffer 发生变化
                        while (outputBufferIndex >= 0) {
                            //编码后的数据
                            ByteBuffer outputBuffer = mVideoCodec.getOutputBuffer(outputBufferIndex);
                            if (outputBuffer == null)
                                break;
                            //音频轨已就绪后再添加视频轨并启动混合
                            if (mAudioTrackIndex >= 0 && mVideoTrackIndex == -1 && !isWrite.get()) {
                                // The muxer is started once, after the audio thread has added its
                                // track or set mAudioTrackIndex to 0. Until then isWrite is false
                                // and writeData drops every encoded frame.
                                mVideoTrackIndex = mediaMuxer.addTrack(mVideoCodec.getOutputFormat(outputBufferIndex));//添加指定的媒体轨道，返回轨道索引
                                LogUtils.e("mVideoTrackIndex " + mVideoTrackIndex);
                                mediaMuxer.start();//开始混合
                                isWrite.set(true);
                            }
                            outputBuffer.flip();
                            writeData(mVideoTrackIndex, outputBuffer, bufferInfo);
                            // Every output buffer is handed back to the codec whether written or
                            // not. Otherwise the encoder runs out of output buffers and stalls.
                            mVideoCodec.releaseOutputBuffer(outputBufferIndex, false);//释放这个 minBuffer
                            //继续取出剩余的输出数据
                            outputBufferIndex = mVideoCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("startVideo err " + e.getMessage());
                } finally {
                    // The video thread owns cleanup. Setting isComplete lets release free the
                    // codecs, the recorder and the muxer, whether the loop ended by stop or by an
                    // exception. The audio thread is waited for first, so nothing it still uses
                    // is released under it.
                    isRecording.set(false);
                    try {
                        if (mAudioRecordThread != null) mAudioRecordThread.join();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; release still runs after this.
                        Thread.currentThread().interrupt();
                    }
                    isComplete.set(true);
                    release();
                }
            }
        };
        mVideoRecordThread.start();
    }

    /**
     * While recording, this only clears the flags, and the video thread calls release when its
     * loop ends. Otherwise it calls release directly, which does anything only if isComplete is
     * already true.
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

    /**
     * Called by the frame producer on its own thread. The size check keeps add from throwing on a
     * full queue, so frames beyond 10 pending are dropped instead.
     */
    public void onPreviewFrame(byte[] nv12) {
        if (nv12Queue.size() < 10) {
            nv12Queue.add(nv12);
        }
    }


    /**
     * Wait limit in microseconds for every dequeue call, 10 ms.
     */
    private static final long TIMEOUT_USEC = 10000;

    private void startAudio() {
        mAudioRecordThread = new Thread("lm_shoot_record_audio") {
            @Override
            public void run() {
                try {
                    // The smallest buffer in bytes the recorder accepts for 16-bit mono at 44,100
                    // Hz, used as the recorder's buffer size.
                    int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                    // Without microphone permission audio is given up. Setting mAudioTrackIndex to
                    // 0 lets the video thread start the muxer with a video track only.
                    if (ContextCompat.checkSelfPermission(MyApp.getContext(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        mAudioTrackIndex = 0;
                        return;
                    } else {
                        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
                        audioRecord.startRecording();//开始录音
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // audioRecord stays null if its creation threw above, and isInitAudioErr carries a
                // write failure from an earlier instance. Either way video proceeds alone.
                if (audioRecord == null || isInitAudioErr) {
                    mAudioTrackIndex = 0;
                    return;
                }
                startAudioTime = System.nanoTime();//用于设置编码时帧信息时间戳
                while (isRecording.get()) {
                    if (audioRecord == null) {
                        LogUtils.e("audioRecord == null ");
                        continue;
                    }
                    try {
                        //获取输入队列中的buffer缓存区索引 在给定的超时微秒内
                        int inputBufferIndex = mAudioCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        if (inputBufferIndex < 0) {
                            continue;
                        }
                        //获取输入队列中的buffer缓存区
                        ByteBuffer inputBuffer = mAudioCodec.getInputBuffer(inputBufferIndex);
                        int position = inputBuffer.position();
                        int limit = inputBuffer.limit();
                        // If the recorder is not recording, an empty buffer is queued to hand the
                        // input buffer back. mAudioTrackIndex is set to 0 so the video thread does
                        // not wait for an audio track. The loop keeps running until stop.
                        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                            mAudioTrackIndex = 0;
                            mAudioCodec.queueInputBuffer(inputBufferIndex, position, 0, (System.nanoTime() - startAudioTime) / 1000L, 0);
                            continue;
                        }
                        // Reads at most limit bytes into the buffer; 44,100 Hz mono 16-bit sound
                        // is 88,200 bytes per second. A negative result is an error code and is
                        // queued as an empty buffer.
                        int readSize = audioRecord.read(inputBuffer, limit);//读取音频数据 并返回实际数据的大小
                        if (readSize < 0) {
                            readSize = 0;
                        }
                        long pstTs = (System.nanoTime() - startAudioTime) / 1000L;//计算显示时间戳
                        mAudioCodec.queueInputBuffer(inputBufferIndex, position, readSize, pstTs, 0);//将音频数据放入编码器输入队列

                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();//编解码器缓冲区元数据的类箱
                        //返回 0或大于 0 的索引表示输出缓冲区可用，如果没有缓冲区可用则返回 -1 ,表示没有缓冲区变为可用
                        int outputBufferIndex = mAudioCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        while (outputBufferIndex >= 0) {
                            //根据index获取当前缓冲区（bytebuffer）的数据
                            ByteBuffer outputBuffer = mAudioCodec.getOutputBuffer(outputBufferIndex);
                            if (outputBuffer == null) {
                                break;
                            }
                            // The audio track can be added only before the muxer starts. Since the
                            // video thread waits for it, it is added first and gets index 0, which
                            // is why writeData treats track 0 as audio.
                            if (mAudioTrackIndex == -1 && !isWrite.get()) {
                                //添加指定的媒体轨道，返回轨道索引
                                mAudioTrackIndex = mediaMuxer.addTrack(mAudioCodec.getOutputFormat(outputBufferIndex));
                                LogUtils.e("mAudioTrackIndex " + mAudioTrackIndex);
                            }
                            outputBuffer.flip();

                            // Samples encoded before the muxer starts are dropped here, because
                            // isWrite is still false.
                            writeData(mAudioTrackIndex, outputBuffer, bufferInfo);

                            mAudioCodec.releaseOutputBuffer(outputBufferIndex, false);//释放这个 minBuffer
                            //继续取出剩余的输出数据
                            outputBufferIndex = mAudioCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }
                    } catch (Exception e) {
                        LogUtils.e("startAudio err 2 : " + e.getMessage() );
                        // An error before the audio track was added unblocks the video thread and
                        // ends this loop, so video can still be recorded without audio.
                        if (mAudioTrackIndex == -1) {
                            mAudioTrackIndex = 0;
                            return;
                        }
                    }

                }
            }
        };
        mAudioRecordThread.start();
    }


    /**
     * Keeps writes from the two threads and the muxer's release from overlapping.
     */
    private final Object muxerLock = new Object();

    /**
     * Writes one encoded sample once the muxer has been started. The first isWrite check skips the
     * lock before the start. The second check, under muxerLock, keeps a write from running after
     * release has cleared isWrite and taken the lock to free the muxer. Write errors are only
     * logged, and a failure on track 0 sets isInitAudioErr.
     */
    public void writeData(final int track, final ByteBuffer byteBuf, final MediaCodec.BufferInfo bufferInfo) {
        if (mediaMuxer == null) {
            return;
        }
        if (!isWrite.get()) {
            return;
        }
        synchronized (muxerLock) {
            if (!isWrite.get()) {
                return;
            }
            {
                try {
                    mediaMuxer.writeSampleData(track, byteBuf, bufferInfo);//将数据写入容器
                } catch (Exception e) {
                    if (track == 0) isInitAudioErr = true;
                    LogUtils.e("写入失败: " + e.getMessage());
                }
            }
        }
    }


    public boolean isRecording() {
        return isRecording.get();
    }

    /**
     * Always clears isWrite and isRecording, which also ends both loops if called during
     * recording. The rest runs only when isComplete was set by stop or the video thread. Each
     * resource is freed in its own try so one failure does not skip the others.
     */
    public void release() {
        LogUtils.i("release isComplete  = " + isComplete.get());
        isWrite.set(false);
        isRecording.set(false);
        if (!isComplete.get()) {
            return;
        }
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
                synchronized (muxerLock) {
                    mediaMuxer.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Success is judged only by the file on disk: a non-empty file goes to onComplete, an
        // empty or missing one to onErr.
        File file = new File(videoPath);
        if (file.exists() && file.length() > 0) {
            if (mCallBack != null) mCallBack.onComplete(videoPath);
        } else {
            if (mCallBack != null) mCallBack.onErr(-1, "录制失败 ：" + errMsg);
        }

        // Cleared so a later call returns early instead of freeing and reporting twice.
        isComplete.set(false);
    }


}
