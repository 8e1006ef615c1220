/*
 * Plays 16-bit mono PCM through a low-latency AudioTrack. feedData pushes bytes into a
 * CircularBuffer twice the track buffer size, and a playback thread pulls 1024-byte chunks (512
 * samples). For each chunk it removes that chunk's DC offset, scales it to 95 % and writes it to
 * the track. init must run before startPlayback or feedData, since both use the buffer and track
 * it creates. stopPlayback ends the thread and releases the track.
 */
package com.elbetra.assistants.ui.live.record.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class PCMPlayer {
    private CircularBuffer buffer;
    private AudioTrack audioTrack;
    private Thread playbackThread;    // 播放线程
    private volatile boolean isPlaying = false;  // 播放状态

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void init(int sampleRate, int bufferSize) {
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)  // 16位 PCM
                        .setSampleRate(sampleRate)                  // 采样率
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO) // 单声道
                        .build())
                .setBufferSizeInBytes(bufferSize)  // 缓冲区大小
                .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY) // 低延迟模式
                .build();

        audioTrack.play();
        buffer = new CircularBuffer(bufferSize * 2); // 增大缓冲区大小
    }

    public void startPlayback() {
        isPlaying = true;
        playbackThread = new Thread(() -> {
            byte[] chunk = new byte[1024];
            while (isPlaying) {
                // Blocks until 1024 bytes are buffered. It returns null only when stopPlayback
                // interrupts the wait, and the loop then exits because isPlaying is already false.
                byte[] data = buffer.read(chunk.length);
                if (data != null) {
                    // Order per chunk: subtract the mean, then scale by 0.95.
                    short[] pcmData = bytesToShorts(data);
                    pcmData = removeDCOffset(pcmData);
                    pcmData = limitAmplitude(pcmData, 0.95f);
                    byte[] processedData = shortsToBytes(pcmData);
                    audioTrack.write(processedData, 0, processedData.length);
                }
            }
        });
        playbackThread.start();
        audioTrack.play();
    }

    private short[] bytesToShorts(byte[] bytes) {
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            // Little-endian: the low byte is masked to 0..255 and the high byte keeps its sign
            // when shifted. Bytes 0x34, 0x12 give 0x1234, and 0x00, 0xFF give -256.
            shorts[i] = (short) ((bytes[i * 2] & 0xFF) | (bytes[i * 2 + 1] << 8));
        }
        return shorts;
    }

    private byte[] shortsToBytes(short[] shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            bytes[i * 2] = (byte) (shorts[i] & 0xFF);
            bytes[i * 2 + 1] = (byte) ((shorts[i] >> 8) & 0xFF);
        }
        return bytes;
    }

    public short[] removeDCOffset(short[] pcmData) {
        long sum = 0;
        for (short sample : pcmData) {
            sum += sample;
        }

        // The mean covers this chunk only. For example, samples 100, 102, 98, 100 have mean 100
        // and become 0, 2, -2, 0, and the clamp keeps results in short range.
        float mean = (float) sum / pcmData.length;

        for (int i = 0; i < pcmData.length; i++) {
            pcmData[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, pcmData[i] - mean));  // 减去均值
        }

        return pcmData;
    }

    /**
     * Scales the first and last fadeLength samples by the linear gain i/fadeLength, so fadeLength
     * 4 gives gains 0, 0.25, 0.5 and 0.75 at each end. fadeLength must not exceed pcmData.length.
     */
    public void applyFade(short[] pcmData, int fadeLength) {
        for (int i = 0; i < fadeLength; i++) {
            float gain = (float) i / fadeLength;
            pcmData[i] = (short) (pcmData[i] * gain);  // 淡入
            pcmData[pcmData.length - 1 - i] = (short) (pcmData[pcmData.length - 1 - i] * gain);  // 淡出
        }
    }

    public short[] limitAmplitude(short[] pcmData, float maxAmplitude) {
        for (int i = 0; i < pcmData.length; i++) {
            // The cast truncates toward zero, so 32767 becomes 31128 and -32768 becomes -31129.
            float sample = pcmData[i] * maxAmplitude;  // 减小音量
            if (sample > Short.MAX_VALUE) {
                sample = Short.MAX_VALUE;
            }
            if (sample < Short.MIN_VALUE) {
                sample = Short.MIN_VALUE;
            }
            pcmData[i] = (short) sample;
        }
        return pcmData;
    }

    // 停止播放
    public void stopPlayback() {
        isPlaying = false;
        if (playbackThread != null) {
            // The interrupt wakes a thread blocked in buffer.read so it sees isPlaying is false.
            // The track is then stopped and released, so init is needed before playing again.
            playbackThread.interrupt();
            playbackThread = null;
        }
        audioTrack.stop();
        audioTrack.release();
    }

    // 写入数据到缓冲区
    public void feedData(byte[] pcmData) {
        // A chunk that does not fit in the ring's free space is discarded. A feed faster than
        // playback therefore loses data instead of blocking.
        buffer.write(pcmData);
    }
}
