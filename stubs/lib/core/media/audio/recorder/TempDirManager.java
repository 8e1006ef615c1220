/* Stand-in for an internal audio recorder API (renamed package lib.core.media.audio.recorder; implemented by
   com.iflytek.ys.core.recorder.AudioRecorder): start/stop recording and PCM listeners. */
package lib.core.media.audio.recorder;

import com.iflytek.ys.core.recorder.AudioRecorder;

public interface TempDirManager {
    boolean startRecord();

    void stopRecord();

    void stopRecord(boolean isRelease);

    boolean isRecoding();

    int getAudioSessionId();

    void addPcmDataListener(AudioRecorder.PcmDataListener listener);

    void removePcmDataListener(AudioRecorder.PcmDataListener listener);
}
