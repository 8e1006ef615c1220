/*
 * Captures raw PCM audio from an Android AudioRecord and passes each captured chunk to registered
 * PcmDataListener callbacks on a background RecordThread. startRecord lazily calls init to build
 * the recorder from the stored settings, starts recording, and only then launches the reading
 * thread. The thread and stopRecord share the volatile mIsRecording flag: clearing it ends the
 * read loop, after which a closing frame is delivered. Listeners get an eof code of 0 for the
 * leading empty frame, 1 for real audio and 2 for the closing frame.
 */
package com.iflytek.ys.core.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.common.ArrayUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.core.media.audio.recorder.TempDirManager;

public class AudioRecorder implements TempDirManager {
    public static final String TAG = "AudioRecorder";
    public AudioRecord mRecorder;
    public volatile boolean mIsRecording;
    public int mAudioSource = MediaRecorder.AudioSource.MIC;
    public int mRate = 16000;
    public int mBit = AudioFormat.ENCODING_PCM_16BIT;
    public int mChannel = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Zero or negative means init replaces it with AudioRecord.getMinBufferSize for the configured
     * rate, channel and encoding.
     */
    public int mBufferSize;
    /**
     * Copy-on-write so listeners can be added or removed while the record thread is iterating in
     * notifyPcmListener.
     */
    public List<PcmDataListener> mPcmListenerList = new CopyOnWriteArrayList<PcmDataListener>();
    /**
     * Counts non-empty reads since the last start; while it is zero the record thread sends the
     * leading empty frame.
     */
    public long mPcmCount = 0;
    public AudioRecorder(){
        this(MediaRecorder.AudioSource.MIC, 16000 , AudioFormat.ENCODING_PCM_16BIT , AudioFormat.CHANNEL_IN_MONO);
    }

    public AudioRecorder(int audioSource){
        this(audioSource, 16000 , AudioFormat.ENCODING_PCM_16BIT , AudioFormat.CHANNEL_IN_MONO);
    }

    public AudioRecorder(int audioSource , int rate, int bit, int channel) {
        this(audioSource, rate, bit,  channel , 0);
    }

    public AudioRecorder(int audioSource , int rate, int bit, int channel, int bufferSize) {
        this.mAudioSource = audioSource;
        this.mRate = rate;
        this.mBit = bit;
        this.mChannel = channel;
        this.mBufferSize = bufferSize;
        Logging.i(TAG, "AudioRecorder audioSource=" + audioSource + " rate=" + rate + "  bit=" + bit + " channel=" + channel + " bufferSize=" + bufferSize);
    }


    private void notifyPcmListener(byte[] data, int len, int eof){
        if(ArrayUtils.isEmpty(mPcmListenerList)){
            Logging.e(TAG , "notifyPcmListener but listenerList isEmpty");
            return ;
        }
        // Listeners run on the record thread, so a slow callback delays the next read.
        for (PcmDataListener listener : mPcmListenerList){
                listener.onPcmData(data , len , eof);
        }
    }



    @Override
    public void addPcmDataListener(PcmDataListener listener) {
        if(listener == null){
            return ;
        }

        if(mPcmListenerList.contains(listener)){
            return ;
        }
        mPcmListenerList.add(listener);

    }

    @Override
    public void removePcmDataListener(PcmDataListener listener) {
        if(listener == null){
            return ;
        }
        mPcmListenerList.remove(listener);

    }

    @Override
    public int getAudioSessionId() {
        return mRecorder != null ? mRecorder.getAudioSessionId() : 0;
    }

    @Override
    public boolean isRecoding() {
        return false;
    }

    @Override
    public boolean startRecord() {
        Logging.i(TAG,"startRecord  mRecorder === null"+(mRecorder == null));
        // A recorder released by stopRecord(true) is null, so the next start builds a fresh one.
        if (mRecorder == null) {
            if (!init()) {
                return false;
            }
        }
        // A second start while recording keeps the running thread and reports success rather than
        // starting another reader.
        if (mIsRecording) {
            Logging.i(TAG, "startRecord but is recording");
            return true;
        }
        if (mRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            // Releasing here clears mRecorder so a later startRecord retries init from scratch.
            stopRecord(true);
            Logging.e(TAG, "startRecord fail: status is not STATE_INITIALIZED");
            return false;
        }
        try {
            mRecorder.startRecording();
            if (mRecorder.getRecordingState() == 3) {//RECORDSTATE_RECORDING = 3;
                // The counter and flag are set before the thread starts so its first loop pass
                // sees recording on and sends the empty frame.
                mPcmCount = 0;
                mIsRecording = true;
                new RecordThread().start();
                return true;
            } else {
                Logging.e(TAG, "startRecord fail RecordingState not RECORDING");
                return false;
            }

        } catch (Exception e) {
            Logging.e(TAG, "startRecord fail Exception:" + e);
        }
        return false;
    }

    @Override
    public void stopRecord() {
        stopRecord(true);
    }

    @Override
    public void stopRecord(boolean isRelease){
        Logging.i(TAG,"stopRecord  isRelease === "+isRelease);
        // Cleared first so the record thread leaves its loop on its next check and sends the eof 2
        // frame.
        mIsRecording = false;
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isRelease) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public interface PcmDataListener {
        void onPcmData(byte[] data, int len, int eof);
    }

    public class RecordThread extends Thread {
        /**
         * Captured when the thread object is created, so the loop keeps reading this instance even
         * after stopRecord sets mRecorder to null.
         */
        private final AudioRecord mThreadRecorder = mRecorder;

        @Override
        public void run() {
            while (mIsRecording) {
                if(mPcmCount==0){
                    //第一帧为空帧
                    notifyPcmListener(new byte[1280],1280,0);
                }
                byte[] pcmData = new byte[mBufferSize];
                int size = mThreadRecorder.read(pcmData, 0, mBufferSize);
                // These two error codes skip the iteration and read again; zero or any other
                // negative result ends the loop below.
                if (size == AudioRecord.ERROR_INVALID_OPERATION || size == AudioRecord.ERROR_BAD_VALUE) {
                    continue;
                }
                if (size > 0) {
                    // Copied into an array of exactly size bytes, so data.length equals len for
                    // every listener.
                    byte[] newBuffer = new byte[size];
                    System.arraycopy(pcmData, 0, newBuffer, 0, size);
                    mPcmCount++;
                    notifyPcmListener(newBuffer, size, 1);
                } else {
                    break;
                }
            }
            // Sent once after the loop, whether it ended by stopRecord or a failed read; at the
            // default 16 kHz 16-bit mono format, 1280 zero bytes is 640 samples, 40 ms of silence.
            notifyPcmListener(new byte[1280],1280,2);
        }
    }

    public boolean init() {
        mPcmCount = 0;
        try {
            // A bufferSize given to the constructor is kept; only a non-positive one is replaced.
            if (mBufferSize <= 0) {
                mBufferSize = AudioRecord.getMinBufferSize(mRate, mChannel, mBit);
            }
            mRecorder = new AudioRecord(mAudioSource, mRate, mChannel, mBit, mBufferSize);
            Logging.i(TAG, "system Recorder create Instance success ...BufferSize=" + mBufferSize);
            return true;
        } catch (Throwable e) {
            Logging.e(TAG, "system Recorder create Instance Throwable =" + e);
        }
        return false;
    }

}
