/*
 * Enables the platform noise suppressor and acoustic echo canceler on an audio session, and also
 * cleans up 16-bit little-endian PCM byte buffers in software. The constructor turns on whichever
 * effects the device offers, and release frees them. processStream decodes bytes to samples,
 * subtracts the mean, scales by 0.95 and encodes the result back to bytes. process hands its input
 * back untouched.
 */
package com.elbetra.assistants.ui.live.record;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.elbetra.assistants.utils.LogUtils;

public class DenoiseProcessor {
    /**
     * Stays null when the device lacks the effect or create returns null, which is why release
     * checks it.
     */
    private NoiseSuppressor noiseSuppressor;
    private AcousticEchoCanceler aec;


    // Constructor to initialize the NoiseSuppressor and AcousticEchoCanceler


    public DenoiseProcessor(int mAudioSessionId) {
        LogUtils.e(" DenoiseProcessor " + mAudioSessionId);

        //使用系统api降噪
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(mAudioSessionId);
            LogUtils.e(" 启用系统降噪 " + noiseSuppressor);
            // create may return null even when isAvailable is true, so enabling is guarded.
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(true);
            }
        } else {
            LogUtils.e("not support NoiseSuppressor");
        }

        //回音消除
        if (AcousticEchoCanceler.isAvailable()) {
            aec = AcousticEchoCanceler.create(mAudioSessionId);
            LogUtils.e(" 启用回音消除 " + aec);
            if (aec != null) {
                aec.setEnabled(true);
            }
        } else {
            LogUtils.e("not support AcousticEchoCanceler");
        }
    }


    /**
     * Processes the input PCM byte data.
     * The function converts the 16-bit little-endian PCM byte array to samples,
     * removes the DC offset, scales and limits the amplitude,
     * and then converts the samples back to a PCM byte array.
     *
     * @param input The input PCM byte array.
     * @return The processed PCM byte array.
     */
    public byte[] processStream(byte[] input) {
        // 将字节转换为16位PCM样本
        short[] pcmSamples = bytesToShorts(input);
        // 去除直流分量
        pcmSamples = removeDCOffset(pcmSamples);

        // Order matters: the mean is removed before scaling.
        pcmSamples = limitAmplitude(pcmSamples, 0.95f);

        // The output is two bytes per sample, so an odd-length input loses its last byte: 5 bytes
        // in gives 4 bytes out.
        return shortsToBytes(pcmSamples);
    }


    /**
     * 去除信号的直流分量
     */
    public short[] removeDCOffset(short[] signal) {
        // Summing into a long keeps the total from overflowing. The array is changed in place and
        // also returned. For [10, 20, 30] the mean is 20 and the result is [-10, 0, 10]. An empty
        // array comes back unchanged.
        long sum = 0;
        for (short s : signal) {
            sum += s;
        }
        float averageValue = (float) sum / signal.length;
        for (int i = 0; i < signal.length; i++) {
            signal[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, signal[i] - averageValue));
        }
        return signal;
    }


    /**
     * 对信号应用淡入淡出效果
     */
    public void applyFade(short[] signal, int fadeLength) {
        int length = Math.min(fadeLength, signal.length);
        for (int i = 0; i < length; i++) {
            // The factor ramps up from 0 and is applied at both ends. With fadeLength 4, the first
            // and last samples get 0, then 0.25, 0.5 and 0.75 toward the middle.
            float fadeFactor = i / (float) fadeLength;
            signal[i] *= fadeFactor;
            signal[signal.length - 1 - i] *= fadeFactor;
        }
    }

    /**
     * 限制信号的最大幅度
     */
    public short[] limitAmplitude(short[] signal, float threshold) {
        for (int i = 0; i < signal.length; i++) {
            // The cast truncates toward zero, so with 0.95 a sample of 20000 becomes 19000 and a
            // sample of 3 becomes 2.
            float value = signal[i] * threshold;

            // Ensure the value is within the range of short
            if (value > Short.MAX_VALUE) {
                value = Short.MAX_VALUE;
            }
            if (value < Short.MIN_VALUE) {
                value = Short.MIN_VALUE;
            }
            signal[i] = (short) value;
        }
        return signal;
    }

    /**
     * 将字节数组转换为16位PCM样本数组
     */
    private short[] bytesToShorts(byte[] data) {
        short[] samples = new short[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Low byte first. The shifted high byte is sign-extended, and the short cast keeps the
            // low 16 bits: 0x34, 0x12 gives 4660, and 0xFF, 0xFF gives -1.
            samples[i] = (short) ((data[i * 2] & 0xFF) | (data[i * 2 + 1] << 8));
        }
        return samples;
    }

    /**
     * 将16位PCM样本数组转换为字节数组
     */
    private byte[] shortsToBytes(short[] samples) {
        byte[] data = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            data[i * 2] = (byte) (samples[i] & 0xFF);
            data[i * 2 + 1] = (byte) ((samples[i] >> 8) & 0xFF);
        }
        return data;
    }


    /*
     过滤噪声，降噪
     */
    private short[] applyLowPassFilter(short[] input,
                                      int sampleRate,
                                      double cutOffFrequency) {

        // One-pole smoothing, where each output takes alpha of the new input and the rest from the
        // previous output. sampleRate / 2 is integer division: at 16000 Hz with a 4000 Hz cut-off,
        // alpha is 4000 / 12000, one third. The input needs at least one sample because output[0]
        // is read from it.
        double alpha = cutOffFrequency / (sampleRate / 2 + cutOffFrequency);
        short[] output = new short[input.length];
        output[0] = input[0];
        for (int i = 1; i < input.length; i++) {
            output[i] = (short) (input[i] * alpha + (1.0 - alpha) * output[i - 1]);
        }
        return output;
    }

    /*
     将信号限制在阈值范围内
     */
    private void applyClipping(short[] signal, short threshold) {
        for (int i = 0; i < signal.length; i++) {
            // Clamps symmetrically: with threshold 1000, 1500 becomes 1000 and -1500 becomes
            // -1000.
            if (signal[i] > threshold) {
                signal[i] = threshold;
            } else if (signal[i] < -threshold) {
                signal[i] = (short) -threshold;
            }
        }
    }


    /**
     * Returns the very array it receives.
     */
    public byte[] process(byte[] inputPcm) {
        return inputPcm;
    }

    public void release() {

        // Each effect is released in its own try, so a failure on the first still lets the second
        // be released.
        try {
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
            }
        } catch (Exception e) {
            LogUtils.e("noiseSuppressor release err  " + e.getMessage());

        }

        try {
            if (aec != null) {
                aec.release();
            }
        } catch (Exception e) {
            LogUtils.e("noiseSuppressor release err  " + e.getMessage());

        }
    }


}
