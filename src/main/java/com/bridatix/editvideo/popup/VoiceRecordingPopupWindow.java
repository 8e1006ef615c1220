/*
 * Records a voice-over while the editor's video plays. A long press on the start button mutes the
 * video, starts the recorder and playback, and a one-second handler tick updates the elapsed time.
 * Releasing the button stops recording and keeps the file path. Confirm hands that path, and the
 * player time at which recording began, to the registered listener. showAtLocation sets up the
 * tick handler and a new recorder, and dismiss tears both down and clears the state, so each
 * showing is one session; the hosting activity must be VideoEditorDemoActivity.
 */
package com.bridatix.editvideo.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.util.ToastUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.lansosdk.box.LSOAudioRecorder;

public class VoiceRecordingPopupWindow extends BasePopupWindow {

    ImageView confirm;
    ImageView cancel;
    ImageView start;
    TextView time;
    private float volume;
    /**
     * True from the long press until pauseRecord or a failed start; pauseRecord does nothing while
     * it is false.
     */
    boolean recording=false;


    private onVideoRecordingAddedListener onVideoRecordingAddedListener;

    /**
     * Receives the recorded file path and the player time read when recording started.
     */
    public interface onVideoRecordingAddedListener{
        void onAudioAdded(String path, long startTime);
    }

    LSOAudioRecorder lsoAudioRecorder;
    Handler handler;
    Message message;
    /**
     * Null until a recording stops in this showing; pauseRecord stores what stop() returns,
     * confirm empties it after delivery and dismiss nulls it again.
     */
    String path;
    /**
     * Elapsed recording time in milliseconds, advanced by 1000 per tick and reset only by dismiss.
     */
    int countMs=0;

    long startTime=0l;

    public VoiceRecordingPopupWindow(View view, int width, int height, Activity activity){
        super(view, width,height,activity);
        animator.addUpdateListener(animation -> {
            start.setScaleX((Float) animation.getAnimatedValue());
            start.setScaleY((Float) animation.getAnimatedValue());
        });

        lsoAudioRecorder = new LSOAudioRecorder();

        confirm = (ImageView) view.findViewById(R.id.voice_recording_iv_confirm);
        cancel = (ImageView) view.findViewById(R.id.voice_recording_iv_close);
        start = (ImageView) view.findViewById(R.id.voice_recording_start_im);
        time = (TextView) view.findViewById(R.id.voice_recording_time_tv);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(path != null && !path.isEmpty()) {
                    // The listener is called without a null check, so it must be set before
                    // confirm is tapped with a recording; emptying path makes the delivery happen
                    // once.
                    onVideoRecordingAddedListener.onAudioAdded(path, startTime);
                    path="";
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops an active recording before release; dismiss then resets the remaining
                // state.
                if(lsoAudioRecorder.isRecording()){
                    lsoAudioRecorder.stop();
                }
                lsoAudioRecorder.release();
                dismiss();

            }
        });
        //长按录制，同时播放视频
        start.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Once a recording exists in this showing, even after confirm set path to "",
                // further long presses are consumed and ignored.
                if(path != null){
                    return true;
                }
                ((VideoEditorDemoActivity)activity).getPresenter().setMute();
                // Muting, the flag, the animation and the first tick all happen before start();
                // the catch undoes each of them if start() throws.
                recording = true;
                animator.start();
                //计时器页面初始化
                message=handler.obtainMessage();
                message.what=Constant.HANDLER_COUNT_TIME;
                // The first tick fires after 1000 ms, and the handler then reschedules itself
                // every second.
                handler.sendMessageDelayed(message, 1000);

                if(lsoAudioRecorder != null){
                    try {
                        lsoAudioRecorder.start();
                    }catch (Exception e){
                        recording = false;
                        handler.removeMessages(Constant.HANDLER_COUNT_TIME);
                        animator.reverse();
                        ((VideoEditorDemoActivity)activity).getPresenter().cancelMute();
                        ToastUtil.toastShortShow(activity, activity.getResources().getString(R.string.jianying_popup_VoiceRecordingPopupWindow_recode_fail));
                        return true;
                    }
                    // The start time is read only after the recorder has started, and playback
                    // then runs alongside the recording from that position.
                    startTime=((VideoEditorDemoActivity)activity).getEditPlayer().getCurrentTimeUs();
                    ((VideoEditorDemoActivity)activity).play();
                }else{
                    ToastUtil.toastLongShow(activity, activity.getResources().getString(R.string.jianying_popup_VoiceRecordingPopupWindow_recode_fail));
                }
                return true;
            }
        });
        start.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lifting the finger ends recording; returning false leaves the event to the view,
                // so its long-click handling still fires.
                if(motionEvent.getAction()==MotionEvent.ACTION_UP) {
                    pauseRecord();
                }
                return false;
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Field initializers run before the constructor body, so the constructor can add its listener;
     * the button scales from 1.0 to 1.3 over 300 ms, and reverse() shrinks it back.
     */
    final  ValueAnimator animator = ValueAnimator.ofFloat(1.0f,1.3f).setDuration(300);

    @Override
    public void showAtLocation(View view, int gravity, int x, int y){
        super.showAtLocation(view, gravity, x, y);
        // The tick handler exists only while the popup is shown, so this override must run before
        // a long press; the video is paused and a fresh recorder replaces the one dismiss
        // released.
        initHandler();
        ((VideoEditorDemoActivity)activity).pause();
        lsoAudioRecorder = new LSOAudioRecorder();

    }

    private void initHandler()
  {
        handler=new Handler()
        {
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);

                if(msg.what == Constant.HANDLER_COUNT_TIME)
                {
                    // Each tick adds 1000 ms, so the third tick shows msToSecond(3000); the chain
                    // continues until removeMessages stops it.
                    countMs += 1000;
                    if(time != null)
                    {
                        time.setText(TimeUtil.msToSecond(countMs));

                        message=handler.obtainMessage();
                        message.what=Constant.HANDLER_COUNT_TIME;
                        handler.sendMessageDelayed(message, 1000);
                    }
                }
            }
        };


    }

    @Override
    public void dismiss(){
        // Resets the label and all recording state so the next showing starts from zero; the
        // recorder is released and nulled, which is why showAtLocation creates a new one.
        time.setText(activity.getResources().getString(R.string.jianying_popup_VoiceRecordingPopupWindow_recode));

        if(handler != null){
            handler.removeMessages(Constant.HANDLER_COUNT_TIME);
            handler=null;
        }
        if(message != null){
           message= null;
        }
        if(lsoAudioRecorder != null){
          lsoAudioRecorder.release();
          lsoAudioRecorder=null;
        }
        path=null;
        startTime=0;
        countMs=0;
        super.dismiss();
    }
    public long getStartTime(){
        return this.startTime;
    }

    //暂停录音，录音保存
    public void pauseRecord(){
        // Only acts while recording, so a touch-up after a failed start, or without a long press,
        // does nothing.
        if(!recording)
            return;
        handler.removeMessages(Constant.HANDLER_COUNT_TIME);
        recording=false;
        animator.reverse();
        // The recorder's stop() result becomes the path that confirm delivers, and the video is
        // paused and unmuted to match.
        path = lsoAudioRecorder.stop();
        ((VideoEditorDemoActivity)activity).pause();
        ((VideoEditorDemoActivity)activity).getPresenter().cancelMute();
    }

    public onVideoRecordingAddedListener getOnVideoRecordingAddedListener() {
        return onVideoRecordingAddedListener;
    }

    public void setOnVideoRecordingAddedListener(onVideoRecordingAddedListener onVideoRecordingAddedListener) {
        this.onVideoRecordingAddedListener = onVideoRecordingAddedListener;
    }

}
