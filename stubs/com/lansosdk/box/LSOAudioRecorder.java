/* Stand-in for the LanSong video SDK: LSOAudioRecorder (com.lansosdk.box), records the microphone to an .m4a file with
   android.media.MediaRecorder (in the system temp folder); stop() returns the file's path, or null if nothing was recording. */
package com.lansosdk.box;

import android.media.MediaRecorder;

import java.io.File;

public class LSOAudioRecorder {
    private MediaRecorder recorder;
    private String path;

    /** Throws when the microphone cannot be opened (the caller reports it). */
    public void start() throws Exception {
        if (recorder != null) return;
        path = new File(System.getProperty("java.io.tmpdir"), "lso_record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(path);
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            throw e;
        }
        recorder = r;
    }

    public boolean isRecording() { return recorder != null; }

    public String stop() {
        if (recorder == null) return null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            LSOLog.e("LSOAudioRecorder stop error", e);
        }
        recorder.release();
        recorder = null;
        return path;
    }

    public void release() { stop(); }
}
