/*
 * Plays streamed 16-bit PCM through an AudioTrack in stream mode, passing each frame through a
 * DenoiseProcessor bound to the track's audio session before writing it. Call init or reinit
 * first. The first play call starts the track and a worker thread, and every play call queues its
 * frame. The worker drains the queue and writes each frame while holding the instance lock. stop
 * ends the worker loop and stops the track; release also frees the track and processor under that
 * same lock, so a write already in progress finishes before the track is freed.
 */
package com.elbetra.assistants.ui.live.record;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.elbetra.assistants.utils.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioStreamPlayer {
    private int sampleRate;
    private int channelConfig;
    private int audioFormat;
    private AudioTrack audioTrack;
    /**
     * Set by the first play so later calls skip the start step, and read by the worker loop; stop
     * clears it so the loop ends.
     */
    private final AtomicBoolean isPlaying = new AtomicBoolean(false);
    private Thread lmzsAudioStreamPlayer;
    /**
     * Static, so every instance shares this queue; it holds at most five frames, and play drops
     * any frame that arrives while it is full.
     */
    private static final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(5);

    private DenoiseProcessor denoiseProcessor;

    public AudioStreamPlayer() {
    }

    public boolean init() {
        return init(32000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public boolean init(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;

        // The minimum buffer for these parameters becomes the track buffer; ERROR_BAD_VALUE means
        // the platform rejected the combination.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            LogUtils.e("Invalid audio parameters");
            return false;
        }

        LogUtils.e("sampleRate " + sampleRate + " , " + channelConfig + " , " + audioFormat + " , " + bufferSize);

        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize,
                AudioTrack.MODE_STREAM);

        // A constructed track can still be uninitialized; release clears it, so isInitialized
        // stays false and play refuses data.
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            LogUtils.e("Failed to initialize AudioTrack");
            release();
            return false;
        }

        int sessionId = audioTrack.getAudioSessionId();
        // The processor is tied to this track's session, so each new track from reinit gets a new
        // processor.
        denoiseProcessor = new DenoiseProcessor(sessionId);
        LogUtils.e("init  AudioStreamPlayer ok ");
        return true;
    }

    public void play(byte[] audioData) {
        if (!isInitialized() || audioData == null || audioData.length == 0) {
            LogUtils.e("Cannot play: AudioTrack not initialized or invalid data");
            return;
        }

        // Only the first play after init or stop starts the track and spawns a worker.
        if (!isPlaying.get()) {
            isPlaying.set(true);
            audioTrack.play();
            startPlay();
        }
        if (frames.size() < 5) frames.add(audioData);
    }

    private void startPlay() {
        if (lmzsAudioStreamPlayer != null) lmzsAudioStreamPlayer.interrupt();

        lmzsAudioStreamPlayer = new Thread(() -> {
            while (isPlaying.get()) {
                // poll does not block, so an empty queue just repeats the loop until isPlaying
                // turns false.
                byte[] data = frames.poll();
                if (data != null && data.length != 0) {
                    synchronized (AudioStreamPlayer.this) {
                        // release nulls both fields under this same lock; continue leaves the
                        // synchronized block and skips the frame.
                        if (denoiseProcessor == null || audioTrack == null) continue;
                        byte[] processedAudio = denoiseProcessor.processStream(data);
                        int bytesWritten = audioTrack.write(
                                processedAudio,
                                0,
                                processedAudio.length);
                        // A negative return is an AudioTrack error code; the frame is logged and
                        // dropped, not retried.
                        if (bytesWritten < 0)
                            LogUtils.e("Error writing audio data: " + bytesWritten);
                    }
                }
            }
        }, "lmzs_AudioStreamPlayer");
        lmzsAudioStreamPlayer.start();
    }

    public void setVolume(float volume) {
        if (isInitialized()) {
            audioTrack.setVolume(volume);
        }
    }

    public void stop() {
        isPlaying.set(false);
        if (isInitialized()) {
            audioTrack.stop();
        }
    }

    public void release() {
        // stop runs first so the worker loop sees isPlaying false before the track is freed.
        stop();
        synchronized (this) {
            try {
                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }
            } catch (Exception e) {
                LogUtils.e("audioTrack release err  " + e.getMessage());
            }

            if (denoiseProcessor != null) {
                denoiseProcessor.release();
                denoiseProcessor = null;
            }
        }

        try {
            if (lmzsAudioStreamPlayer != null) lmzsAudioStreamPlayer.interrupt();
        } catch (Exception e) {
            LogUtils.e("lmzsAudioStreamPlayer interrupt err  " + e.getMessage());
        }

    }

    private boolean isInitialized() {
        return audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED;
    }

    public boolean reinit() {
        // sampleRate is zero only before the first init; release keeps the saved parameters for
        // the init call below.
        if (sampleRate == 0) {
            LogUtils.e("Cannot reinitialize: parameters not set");
            return false;
        }
        release();
        return init(sampleRate, channelConfig, audioFormat);
    }


}
