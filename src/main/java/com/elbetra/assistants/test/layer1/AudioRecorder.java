/*
 * Captures mono 16-bit PCM from the microphone at 44100 Hz on a worker thread and feeds each chunk
 * into a MediaCodec supplied by the caller, stamping every chunk with a timestamp derived from the
 * samples read so far. start() creates the AudioRecord, sets the volatile flag and launches the
 * worker. stop() clears the flag, waits for the worker to finish, then frees the AudioRecord. Once
 * its loop ends, the worker queues one empty end-of-stream input buffer so the encoder can flush.
 * The codec is only borrowed: release() drops the reference without stopping or releasing it.
 */
package com.elbetra.assistants.test.layer1;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * AudioRecorder 类用于录制音频数据，并将录制的音频数据通过 MediaCodec 进行编码。支持音频录制、开始、停止操作，并处理录制线程的管理。
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int BUFFER_SIZE_FACTOR = 2;
    /**
     * Twice the platform minimum gives the recorder room between reads, and the worker's read
     * array uses this same size.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) * BUFFER_SIZE_FACTOR;

    // 音频录制相关对象
    private AudioRecord mAudioRecord; // 用于录制音频的对象
    private MediaCodec mAudioCodec;   // 用于音频编码的 MediaCodec 对象
    /**
     * Written by start() and stop() on the caller's thread and polled by the worker loop; volatile
     * makes the cleared value visible so the loop exits.
     */
    private volatile boolean mIsRecording = false;  // 标识是否正在录制音频
    private Thread mRecordingThread;   // 用于运行录制过程的线程

    /**
     * 启动音频录制，初始化 AudioRecord 并保存 MediaCodec。
     *
     * @param codec 用于编码音频数据的 MediaCodec 对象
     */
    public void start(MediaCodec codec) {
        mAudioCodec = codec;
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, BUFFER_SIZE);

            // A constructed AudioRecord can still be unusable, so its state is checked before
            // anything starts; on failure release() frees it and no thread is launched.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord initialization failed");
                release();
                return;
            }
            // The flag is set before the thread starts so that the worker's first loop check
            // passes.
            mIsRecording = true;
            mAudioRecord.startRecording();

            // 启动线程来执行录制操作
            mRecordingThread = new Thread(mRecordRunnable);
            mRecordingThread.start();

            Log.d(TAG, "Audio recording started");
        } catch (Exception e) {
            Log.e(TAG, "Error starting audio recording", e);
            release();
        }
    }

    /**
     * 停止音频录制，释放资源。
     */
    public void stop() {
        mIsRecording = false;
        if (mRecordingThread != null) {
            try {
                // Joining before release() keeps the AudioRecord alive until the worker has made
                // its last read and queued end-of-stream; if the join is interrupted, release
                // still runs.
                mRecordingThread.join();  // 等待线程完成
            } catch (InterruptedException e) {
                Log.e(TAG, "Error stopping audio recording thread", e);
            }
            mRecordingThread = null;
        }
        release();
        Log.d(TAG, "Audio recording stopped");
    }

    /**
     * 释放音频录制和编码相关资源。
     */
    private void release() {
        // 停止并释放 AudioRecord 对象
        if (mAudioRecord != null) {
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.stop();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        // Only the reference is cleared; the codec's own start, stop and release stay with the
        // caller.
        mAudioCodec = null;  // 清空 MediaCodec 引用
    }

    // 录制音频数据并提交到 MediaCodec 进行编码的线程
    private Runnable mRecordRunnable = new Runnable() {
        @Override
        public void run() {
            byte[] buffer = new byte[BUFFER_SIZE]; // 音频数据缓冲区
            // Each chunk is queued with the time of its first sample, so the first chunk is
            // stamped 0.
            long presentationTimeUs = 0; // 音频时间戳（微秒）
            // The timestamp follows the count of 16-bit mono samples actually read.
            long totalSamples = 0;

            // 持续录制音频数据
            while (mIsRecording) {
                // 从 AudioRecord 中读取数据
                int bytesRead = mAudioRecord.read(buffer, 0, buffer.length);
                if (bytesRead > 0) {
                    // 获取可用的输入缓冲区
                    int inputIndex = mAudioCodec.dequeueInputBuffer(-1);
                    // If no input index comes back, the chunk is dropped and the timestamp is not
                    // advanced.
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = mAudioCodec.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            // 将读取的音频数据放入输入缓冲区
                            inputBuffer.clear();
                            inputBuffer.put(buffer, 0, bytesRead);
                            // 提交音频数据到 MediaCodec 进行编码
                            mAudioCodec.queueInputBuffer(inputIndex, 0, bytesRead, presentationTimeUs, 0);
                            // Two bytes make one mono 16-bit sample, so a 4410-byte read adds 2205
                            // samples and moves the next timestamp to 2205 × 1,000,000 / 44100 =
                            // 50,000 µs; multiplying before dividing keeps microsecond precision.
                            totalSamples += bytesRead / 2;
                            presentationTimeUs = totalSamples * 1000000L / SAMPLE_RATE; // 更新音频时间戳
                        }
                    }
                } else {
                    // 错误处理
                    switch (bytesRead) {
                        case AudioRecord.ERROR_INVALID_OPERATION:
                            Log.e(TAG, "AudioRecord read error invalid operation");
                            break;
                        case AudioRecord.ERROR_BAD_VALUE:
                            Log.e(TAG, "AudioRecord read error bad value");
                            break;
                        case AudioRecord.ERROR:
                            Log.e(TAG, "AudioRecord read error");
                            break;
                        default:
                            Log.e(TAG, "Unknown AudioRecord read error: " + bytesRead);
                    }
                    // Any non-positive read, including 0, ends the loop, but the end-of-stream
                    // marker below is still sent.
                    break;
                }
            }

            // 录制结束，发送 EOS 标记
            if (mAudioCodec != null) {
                // Runs whether the loop ended through stop() or through a read error; the buffer
                // carries no data, only the last timestamp and the end-of-stream flag.
                int inputIndex = mAudioCodec.dequeueInputBuffer(-1);
                if (inputIndex >= 0) {
                    mAudioCodec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
        }
    };
}
