/*
 * Wraps an AudioRecorder so capture can be started, stopped and finally torn down, with recorded
 * PCM going to the listener given at construction.
 */
package com.elbetra.assistants.ui.live.record;

import com.elbetra.assistants.utils.LogUtils;
import com.iflytek.ys.core.recorder.AudioRecorder;

public class FWCAudioRecorder  {

    private final AudioRecorder mAudioRecorder;



    public FWCAudioRecorder(AudioRecorder.PcmDataListener callBack) {

        // The recorder is built, initialized and given its listener once here. destroy is the only
        // caller that passes true to stopRecord.
        mAudioRecorder = new AudioRecorder(1);
        mAudioRecorder.init();
        mAudioRecorder.addPcmDataListener(callBack);
    }

    public void startRecording() {
        try {
            mAudioRecorder.startRecord();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("startRecording err " + e.getMessage());
        }
    }

    public void stopRecording() {
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord(false);
        }
    }




    public void destroy(){
        try {
            if(mAudioRecorder !=null){
                mAudioRecorder.stopRecord(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
