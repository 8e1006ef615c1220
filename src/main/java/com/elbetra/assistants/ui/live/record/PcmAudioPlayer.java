/*
 * Plays streamed 16-bit PCM at 16 kHz stereo through an AudioTrack, with a ring buffer between
 * callers and playback. The write overloads turn bytes, shorts or floats into bytes and append
 * them without blocking. start launches a thread that moves 4096-byte chunks from the buffer into
 * the track. When stop clears the playing flag, the thread writes out what is left. The buffer and
 * the track share one size, computed in the constructor.
 */
package com.elbetra.assistants.ui.live.record;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class PcmAudioPlayer {
    private static final String TAG = "lmapp";
    /**
     * With 2 channels of 2 bytes, a frame is 4 bytes, so a 4096-byte chunk holds 1024 frames, or
     * 64 ms.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int BUFFER_FACTOR = 4; // 缓冲区倍数 (最小缓冲区大小的4倍)

    private AudioTrack audioTrack;
    /**
     * Volatile because start and stop change it on the caller's thread while the playback thread
     * polls it.
     */
    private volatile boolean isPlaying = false;
    private final CircularBuffer ringBuffer;
    private Thread playbackThread;

    public PcmAudioPlayer() {
        int bufferSize = calculateBufferSize();
        ringBuffer = new CircularBuffer(bufferSize);
        initAudioTrack(bufferSize);
    }

    private int calculateBufferSize() {
        int minBufferSize = AudioTrack.getMinBufferSize(
                SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        // For example, a minimum of 2560 gives 10240. A negative error code from getMinBufferSize
        // falls back to 8192.
        return Math.max(minBufferSize * BUFFER_FACTOR, 8192); // 至少8KB
    }

    private void initAudioTrack(int bufferSize) {
        // If construction throws, audioTrack stays null and start does nothing.
        try {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            AudioFormat format = new AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(CHANNEL_CONFIG)
                    .setEncoding(AUDIO_FORMAT)
                    .build();

            audioTrack = new AudioTrack(
                    attributes,
                    format,
                    bufferSize,
                    AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE);
        }catch (Exception e){
            LogUtils.e("initAudioTrack err " + e.getMessage());
        }

    }

    // 启动播放线程
    public synchronized void start() {
        if (!isPlaying && audioTrack != null) {
            // Set before play so a second start is ignored. It is cleared if play throws, and then
            // no thread is started.
            isPlaying = true;
            try {
                audioTrack.play();
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioTrack play failed", e);
                isPlaying = false;
                return;
            }
            playbackThread = new Thread(this::playbackLoop, "PCM-Playback");
            playbackThread.start();
        }
    }

    // 停止播放
    public synchronized void stop() {
        isPlaying = false;
        if (playbackThread != null) {
            try {
                // Waits at most 200 ms for the loop to see the cleared flag. flush then drops
                // whatever the track has not yet played.
                playbackThread.join(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            playbackThread = null;
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.flush();
        }
    }

    // 释放资源
    public void release() {
        // Stops first so the playback thread has been told to end before the track is released.
        stop();
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    // 写入PCM数据
    public void write(byte[] pcmData) {
        // Bytes beyond the free space are dropped: with capacity 8192 and 8000 stored, writing
        // 1000 keeps only 192.
        ringBuffer.write(pcmData, 0, pcmData.length);
    }

    // 写入16位PCM数据
    public void write(short[] pcmData) {
        // Native byte order matches how AudioTrack reads 16-bit samples from a byte array.
        ByteBuffer byteBuffer = ByteBuffer.allocate(pcmData.length * 2)
                .order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(pcmData);
        ringBuffer.write(byteBuffer.array(), 0, byteBuffer.array().length);
    }

    // 写入浮点PCM数据
    public void write(float[] pcmData) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(pcmData.length * 2)
                .order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        for (float sample : pcmData) {
            // Samples are expected in -1.0 to 1.0. For example, 0.5 gives 16383.5, which the cast
            // truncates to 16383.
            shortBuffer.put((short) (sample * Short.MAX_VALUE));
        }
        ringBuffer.write(byteBuffer.array(), 0, byteBuffer.array().length);
    }

    // 播放循环
    private void playbackLoop() {
        final byte[] tempBuffer = new byte[4096]; // 临时缓冲区
        final AudioTrack track = audioTrack;
        int bytesRead;

        while (isPlaying) {
            // 检查缓冲区数据量
            int available = ringBuffer.getAvailableRead();
            // Only full 4096-byte chunks are played here. It sleeps 1 ms when part of a chunk is
            // waiting and 10 ms when the buffer is empty. Fewer than 4096 bytes left at stop are
            // written by drainBuffer.
            if (available < tempBuffer.length) {
                // 主动休眠避免忙等待
                sleepGracefully(available > 0 ? 1 : 10);
                continue;
            }

            // 读取数据
            bytesRead = ringBuffer.read(tempBuffer, 0, tempBuffer.length);
            if (bytesRead > 0) {
                // 写入AudioTrack
                int written = 0;
                while (written < bytesRead && isPlaying) {
                    // track.write may take fewer bytes than offered, so the loop retries with the
                    // rest. A negative result is an error code, and the rest of the chunk is
                    // abandoned.
                    int result = track.write(
                            tempBuffer,
                            written,
                            bytesRead - written);
                    if (result < 0) {
                        Log.e(TAG, "AudioTrack write error: " + result);
                        break;
                    }
                    written += result;
                }
            }
        }
        // 清空剩余数据
        drainBuffer();
    }

    // 清空缓冲区
    private void drainBuffer() {
        byte[] tempBuffer = new byte[4096];
        AudioTrack track = audioTrack;
        if (track == null) return;
        int available;
        // Writes what remains in chunks of up to 4096 bytes. It returns at once if audioTrack is
        // already null.
        while ((available = ringBuffer.getAvailableRead()) > 0) {
            int read = Math.min(available, tempBuffer.length);
            int bytesRead = ringBuffer.read(tempBuffer, 0, read);
            track.write(tempBuffer, 0, bytesRead);
        }
    }

    // 线程安全休眠
    private void sleepGracefully(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // 环形缓冲区实现
    private static class CircularBuffer {
        /**
         * Every method synchronizes on the buffer, so the writer and the playback thread can share
         * it. available counts stored bytes, which tells full from empty when writePos equals
         * readPos.
         */
        private final byte[] buffer;
        private int writePos = 0;
        private int readPos = 0;
        private int available = 0;
        private final int capacity;

        public CircularBuffer(int capacity) {
            this.capacity = capacity;
            this.buffer = new byte[capacity];
        }

        public synchronized void write(byte[] src, int offset, int length) {
            int written = 0;
            while (written < length) {
                // Each pass copies as much as fits, so after one pass either all bytes are written
                // or the buffer is full and the loop stops.
                int space = capacity - available;
                if (space == 0) break; // 缓冲区满

                int chunkSize = Math.min(length - written, space);
                int part1 = Math.min(chunkSize, capacity - writePos);

                System.arraycopy(src, offset + written, buffer, writePos, part1);
                writePos = (writePos + part1) % capacity;

                // Wrap-around: with capacity 10, writePos 8 and 5 bytes, 2 go to 8..9 and 3 go to
                // 0..2, leaving writePos at 3.
                if (part1 < chunkSize) {
                    int part2 = chunkSize - part1;
                    System.arraycopy(src, offset + written + part1, buffer, 0, part2);
                    writePos = part2;
                }

                written += chunkSize;
                available += chunkSize;
            }
        }

        public synchronized int read(byte[] dest, int offset, int length) {
            if (available <= 0) return 0;

            int readSize = Math.min(length, available);
            int read = 0;

            // Reads split the same way: with capacity 10, readPos 8 and 5 stored, reading 4 takes
            // 8..9 then 0..1, leaving readPos at 2 and 1 byte available.
            int part1 = Math.min(readSize, capacity - readPos);
            System.arraycopy(buffer, readPos, dest, offset, part1);
            readPos = (readPos + part1) % capacity;
            read += part1;

            if (read < readSize) {
                int part2 = readSize - read;
                System.arraycopy(buffer, 0, dest, offset + read, part2);
                readPos = part2;
                read += part2;
            }

            available -= read;
            return read;
        }

        public synchronized int getAvailableRead() {
            return available;
        }
    }
}
