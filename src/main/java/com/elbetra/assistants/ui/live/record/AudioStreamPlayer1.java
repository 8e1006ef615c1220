/*
 * Buffers streamed 16-bit PCM in a ring of shorts and feeds it to an AudioTrack from a dedicated
 * thread. Callers use prepare (IDLE to PAUSED, thread started), then start, write, pause, stop and
 * release (back to IDLE). One ReentrantLock guards the state, the buffer and the mDataAvailable
 * condition the thread waits on. write converts and filters each block (DC removal, low-pass,
 * moving average) before appending it. On each pass the thread moves at most one track buffer from
 * the front of the ring to the track.
 */
package com.elbetra.assistants.ui.live.record;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ShortBuffer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * AudioStreamPlayer - 流式PCM音频播放器
 * <p>
 * 特点:
 * - 线程安全的环形缓冲区设计
 * - 支持暂停、恢复
 */

public class AudioStreamPlayer1 {
    private static final String TAG = "lmapp";

    // 状态定义
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_STOPPED = 4;

    // 默认音频参数
    private static final int DEFAULT_SAMPLE_RATE = 16000;
    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_MONO;
    private static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    // 缓冲区设置
    private static final int DEFAULT_BUFFER_SIZE_FACTOR = 4; // 与minBufferSize的倍数

    // DC偏移校正和平滑处理
    private static final int SMOOTHING_WINDOW = 8; // 样本平滑窗口大小

    // 类成员
    private volatile int mState = STATE_IDLE;
    private final Lock mLock = new ReentrantLock();
    private final Condition mDataAvailable = mLock.newCondition();

    private final int mSampleRate;
    private final int mChannelConfig;
    private final int mAudioFormat;
    private final int mAudioTrackBufferSize;
    private final int mRingBufferSize;

    private AudioTrack mAudioTrack;
    /**
     * Kept in write mode between calls: position is the number of queued samples and remaining is
     * the free space.
     */
    private final ShortBuffer mRingBuffer;

    // DC偏移校正和平滑处理
    private final short[] mPrevSamples;

    private PlaybackThread mPlaybackThread;

    /**
     * 构造函数，使用默认配置
     */
    public AudioStreamPlayer1() {
        this(DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT);
    }

    /**
     * 构造函数
     *
     * @param sampleRate    采样率
     * @param channelConfig 通道配置
     * @param audioFormat   音频格式
     */
    public AudioStreamPlayer1(int sampleRate, int channelConfig, int audioFormat) {
        mSampleRate = sampleRate;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;

        // 计算适当的缓冲区大小
        mAudioTrackBufferSize = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        // Capacity in samples: four times the track buffer in bytes, halved for 2-byte samples.
        // For example, a 1280-byte minimum gives 2560 samples, or 5120 bytes.
        mRingBufferSize = (mAudioTrackBufferSize * DEFAULT_BUFFER_SIZE_FACTOR) / 2; // N个样本的缓冲区

        // 创建环形缓冲区
        mRingBuffer = ShortBuffer.allocate(mRingBufferSize);

        // 初始化DC偏移校正和平滑处理
        mPrevSamples = new short[SMOOTHING_WINDOW];

        mState = STATE_IDLE;
    }

    /**
     * 准备播放器，初始化音频资源
     *
     * @return 是否成功准备
     */
    public boolean prepare() {
        mLock.lock();
        try {
            if (mState != STATE_IDLE) {
                Log.w(TAG, "Player is not in idle state");
                return false;
            }

            // PREPARING lasts only while this method holds the lock, so no other lock holder can
            // observe it.
            mState = STATE_PREPARING;

            // 初始化AudioTrack
            mAudioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    mSampleRate,
                    mChannelConfig,
                    mAudioFormat,
                    mAudioTrackBufferSize,
                    AudioTrack.MODE_STREAM);

            if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                Log.e(TAG, "Failed to initialize AudioTrack");
                // No thread exists yet at this point, so this only frees the failed track; the
                // state returns to IDLE so prepare can be retried.
                releaseResources();
                mState = STATE_IDLE;
                return false;
            }

            // 启动播放线程
            mPlaybackThread = new PlaybackThread();
            mPlaybackThread.start();
            Log.e(TAG, "initialize AudioTrack ok");
            // The thread starts in PAUSED and sleeps on the condition until start runs; write
            // already accepts data in this state, so audio can be queued before playback.
            mState = STATE_PAUSED;
            return true;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        mLock.lock();
        try {
            if (mState != STATE_PAUSED) {
                Log.w(TAG, "Cannot start player from state: " + mState);
                return;
            }

            if (mAudioTrack != null) {
                // play is issued before the state changes, so the thread's first write after
                // waking goes to a running track.
                mAudioTrack.play();
            }
            mState = STATE_PLAYING;

            // Wakes the thread that was waiting out PAUSED; if the buffer is still empty, it goes
            // back to waiting.
            mDataAvailable.signal();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mLock.lock();
        try {
            if (mState != STATE_PLAYING) {
                Log.w(TAG, "Cannot pause player from state: " + mState);
                return;
            }

            if (mAudioTrack != null) {
                // The ring buffer keeps its contents, so playback resumes from the same point on
                // the next start.
                mAudioTrack.pause();
            }
            mState = STATE_PAUSED;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        mLock.lock();
        try {
            // Once stopped, prepare refuses to run until release returns the player to IDLE.
            if (mState == STATE_STOPPED || mState == STATE_IDLE) {
                return;
            }

            mState = STATE_STOPPED;
            // The signal lets a waiting thread see STOPPED and exit; the clear that follows
            // discards queued samples.
            mDataAvailable.signal(); // 唤醒可能在等待的线程
            mRingBuffer.clear();

            if (mAudioTrack != null) {
                mAudioTrack.stop();
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        stop();
        // releaseResources runs outside the lock because the thread needs mLock to see STOPPED and
        // exit; join waits up to one second for it.
        releaseResources();
        mLock.lock();
        try {
            mState = STATE_IDLE;
        } finally {
            mLock.unlock();
        }
    }

    private void releaseResources() {
        if (mPlaybackThread != null) {
            mPlaybackThread.interrupt();
            try {
                mPlaybackThread.join(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "Interrupted while joining playback thread", e);
                Thread.currentThread().interrupt();
            }
            mPlaybackThread = null;
        }

        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * byte转换为short
     *
     * @param bytes 小端16位PCM字节数据
     */
    private short[] bytesToShorts(byte[] bytes) {
        // An odd trailing byte is dropped by the integer division. The low byte is masked to
        // 0..255 and the high byte keeps its sign, so {0x34, 0x12} gives 4660 and {0xFF, 0xFF}
        // gives -1.
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            // 小端字节序：低字节在前，高字节在后
            shorts[i] = (short) ((bytes[i * 2] & 0xFF) | (bytes[i * 2 + 1] << 8));
        }
        return shorts;
    }

    public void write(byte[] audioData) {
        // Requires prepare to have built the track; the count returned by write(short[]) is
        // discarded here.
        if (!isInitialized() || audioData == null || audioData.length == 0) {
            LogUtils.e("Cannot play: AudioTrack not initialized or invalid data");
            return;
        }
        short[] shortData = bytesToShorts(audioData);
        write(shortData);

    }

    /**
     * 写入PCM音频数据流
     *
     * @param samples 音频采样数据
     * @return 实际写入的样本数量
     */
    public int write(short[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }

        mLock.lock();
        try {
            // Writes are also accepted while PAUSED, so data can be buffered ahead of start.
            if (mState != STATE_PLAYING && mState != STATE_PAUSED) {
                Log.w(TAG, "Cannot write data to player in state: " + mState);
                return 0;
            }

            // DC偏移校正和平滑处理
            short[] processed = processAudioData(samples);

            // 写入环形缓冲区
            int toWrite = processed.length;
            int space = mRingBuffer.remaining();
            int written;

            // Overflow truncates: with 100 free slots and 300 processed samples, the first 100 are
            // stored, the rest are dropped, and 100 is returned.
            if (toWrite <= space) {
                mRingBuffer.put(processed);
                written = toWrite;
            } else {
                // 空间不足时只写入能容纳的部分，返回实际写入数量
                mRingBuffer.put(processed, 0, space);
                written = space;
            }

            // 通知数据可用
            mDataAvailable.signal();

            return written;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 处理音频数据，包括DC偏移校正和平滑处理
     *
     * @param samples 原始音频采样
     * @return 处理后的音频采样
     */
    private short[] processAudioData(short[] samples) {
        // Each call is filtered on its own: the mean, the filter's starting value and the
        // smoothing window all restart per block, and this guard ensures samples[0] exists for
        // applyLowPassFilter.
        if (samples == null || samples.length <= 0) {
            return samples;
        }

        // 1. DC偏移校正
        short[] deOffsetSamples = removeDCOffset(samples);

        // 2. 应用低通滤波器以减少高频噪声
        short[] filtered = applyLowPassFilter(deOffsetSamples);

        // 3. 使用滑动窗口平均平滑处理
        return applySmoothing(filtered);
    }

    /**
     * 移除DC偏移
     *
     * @param samples 原始采样
     * @return 校正后的采样
     */
    private short[] removeDCOffset(short[] samples) {
        // 计算样本的平均值（DC分量）
        long sum = 0;
        // Summing into a long avoids int overflow on large blocks; for example, {100, 200, 300}
        // has mean 200 and becomes {-100, 0, 100}.
        for (short sample : samples) {
            sum += sample;
        }
        float average = (float) sum / samples.length;

        // 从每个样本中减去平均值
        short[] result = new short[samples.length];
        for (int i = 0; i < samples.length; i++) {
            float value = samples[i] - average;
            // Clamped to the short range because subtracting the mean can push an extreme sample
            // past it.
            result[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
        }

        return result;
    }

    /**
     * 应用低通滤波器以减少高频噪声
     *
     * @param samples 原始采样
     * @return 滤波后的采样
     */
    private short[] applyLowPassFilter(short[] samples) {
        short[] result = new short[samples.length];
        float alpha = 0.2f; // 低通滤波系数，值越小滤波效果越强

        // 第一个样本保持不变
        result[0] = samples[0];

        // 应用指数移动平均滤波
        for (int i = 1; i < samples.length; i++) {
            // Exponential moving average y[i] = 0.2·x[i] + 0.8·y[i-1], truncated toward zero; for
            // example, x = {0, 1000} gives y[1] = 200.
            result[i] = (short) (alpha * samples[i] + (1 - alpha) * result[i - 1]);
        }

        return result;
    }

    /**
     * 应用平滑处理
     *
     * @param samples 原始采样
     * @return 平滑后的采样
     */
    private short[] applySmoothing(short[] samples) {
        // Each of the first eight outputs (fewer in a shorter block) averages earlier outputs with
        // raw samples 0..i, for example result[1] = (result[0] + s[0] + s[1]) / 3. From index 8
        // on, each output is the mean of the current raw sample and the seven before it.
        short[] result = new short[samples.length];

        // 使用滑动窗口平均处理
        for (int i = 0; i < Math.min(samples.length, SMOOTHING_WINDOW); i++) {
            float sum = 0;
            int count = 0;

            // 考虑已平滑的前几个样本
            for (int j = 0; j < i; j++) {
                sum += result[j];
                count++;
            }

            // 加上当前批次的样本
            for (int j = 0; j <= i; j++) {
                sum += samples[j];
                count++;
            }

            result[i] = (short) (sum / count);
        }

        // 主要部分使用标准滑动窗口
        for (int i = SMOOTHING_WINDOW; i < samples.length; i++) {
            float sum = 0;
            for (int j = 0; j < SMOOTHING_WINDOW; j++) {
                sum += samples[i - j];
            }
            result[i] = (short) (sum / SMOOTHING_WINDOW);
        }

        // 保存最后几个样本
        try {
            // Copies the last min(8, length) outputs into the start of mPrevSamples; a 5-sample
            // block fills only slots 0..4.
            System.arraycopy(result, Math.max(0, result.length - SMOOTHING_WINDOW),
                    mPrevSamples, 0, Math.min(SMOOTHING_WINDOW, result.length));

        } catch (Exception e) {
            LogUtils.e(" " + e.getMessage());
        }


        return result;
    }

    /**
     * 从环形缓冲区读取数据
     *
     * @param samples    目标数组
     * @param offset     起始位置
     * @param maxSamples 最大读取采样数
     * @return 实际读取的采样数
     */
    private int readFromRingBuffer(short[] samples, int offset, int maxSamples) {
        mLock.lock();
        try {

            // position is the queued count because the buffer stays in write mode between calls.
            int available = Math.min(maxSamples, mRingBuffer.position());
            if (available <= 0) {
                return 0;
            }

            // 切换到读模式
            mRingBuffer.flip();

            // 读取数据
            mRingBuffer.get(samples, offset, available);

            // 重新切换到写模式
            ShortBuffer remaining = mRingBuffer.slice();
            // slice holds the unread tail, and clear plus put move it to the front; for example,
            // 500 queued and 320 read leaves 180 at positions 0..179.
            mRingBuffer.clear();
            mRingBuffer.put(remaining);

            return available;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 设置音量
     *
     * @param volume 0.0到1.0的音量值
     */
    public void setVolume(float volume) {
        if (isInitialized()) {
            mAudioTrack.setVolume(volume);
        }
    }

    /**
     * 获取播放器当前状态
     *
     * @return 当前状态代码
     */
    public int getState() {
        mLock.lock();
        try {
            return mState;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 检查播放器是否正在播放
     *
     * @return 如果正在播放返回true，否则返回false
     */
    public boolean isPlaying() {
        return getState() == STATE_PLAYING;
    }

    /**
     * 播放线程，负责从环形缓冲区读取音频数据并写入AudioTrack
     */
    private class PlaybackThread extends Thread {
        /**
         * One track buffer's worth of samples, since the track size is in bytes and each sample
         * takes two.
         */
        private final short[] mBuffer = new short[mAudioTrackBufferSize / 2]; // 16位采样

        PlaybackThread() {
            super("PCMPlaybackThread");
        }

        @Override
        public void run() {
            // Raises this thread to the platform's urgent-audio priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            try {
                while (true) {
                    // 检查是否应该退出
                    mLock.lock();
                    try {
                        // 如果播放器已停止，退出循环
                        if (mState == STATE_STOPPED) {
                            break;
                        }

                        // 等待数据可用或状态变化
                        while (mState == STATE_PAUSED ||
                                (mRingBuffer.position() == 0 && mState != STATE_STOPPED)) {
                            // Waits while PAUSED or while nothing is queued.
                            // write(), start() and stop() signal this condition. Example: a
                            // single queued sample is enough to proceed.
                            mDataAvailable.await();
                        }

                        // 再次检查状态，可能在等待期间变化
                        if (mState == STATE_STOPPED) {
                            break;
                        }
                    } finally {
                        mLock.unlock();
                    }

                    // 从环形缓冲区读取数据
                    int bytesRead = readFromRingBuffer(mBuffer, 0, mBuffer.length);
                    Log.e(TAG, "bytesRead write " + bytesRead);
                    // The count is in samples; readFromRingBuffer released the lock, so write can
                    // keep filling the ring while the track write blocks.
                    if (bytesRead > 0) {
                        // 播放数据
                        if (mAudioTrack != null) {
                            int bytesWritten;
                            // A zero or negative result is retried only while PLAYING; a pause or
                            // stop ends the retry and the block is dropped.
                            do {
                                bytesWritten = mAudioTrack.write(mBuffer, 0, bytesRead);
                                Log.e(TAG, "mAudioTrack write " + bytesWritten);
                            } while (bytesWritten <= 0 && mState == STATE_PLAYING);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // Reached when releaseResources interrupts the thread during await; the interrupt
                // flag is restored before exiting.
                Log.i(TAG, "Playback thread interrupted");
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                Log.e(TAG, "Playback thread error", e);
            } finally {
                Log.i(TAG, "Playback thread exiting");
            }
        }
    }

    /**
     * 缓冲填充百分比
     *
     * @return 缓冲区填充百分比(0-100)
     */
    public int getBufferFillPercentage() {
        mLock.lock();
        try {
            // Fill level as a share of capacity; for example, 1280 of 2560 samples gives 50.
            return (int) ((mRingBuffer.position() / (float) mRingBufferSize) * 100);
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 检查播放器是否已初始化
     *
     * @return 是否已初始化
     */
    private boolean isInitialized() {
        return mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED;
    }
}
