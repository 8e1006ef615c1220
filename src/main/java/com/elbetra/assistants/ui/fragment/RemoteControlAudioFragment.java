/*
 * Audio panel of the remote-control screen, sending string commands to the hosting
 * RemoteControlActivity through notifySwitchChanged. Each of nine number buttons sends a fixed
 * "client_sound_num_n" command. The audio and video toggles flip local flags, relabel themselves
 * ON or OFF and send the matching on or off command. Both flags are read from
 * RemoteControlState.currentLiveBean when the view is created. refreshState lets them be synced
 * again from that shared state later.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.RemoteControlGetLiveBean;
import com.elbetra.assistants.ui.control.RemoteControlActivity;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.dramerix.elbetra.assistant.R;

public class RemoteControlAudioFragment extends ProgressFragment {
    private RemoteControlActivity activity2;
    private TextView videoToggleText;
    private TextView audioToggleText;
    /**
     * Local copies of the video and audio states. They stay true unless
     * RemoteControlState.currentLiveBean is set, and they are shown as the ON/OFF labels.
     */
    private boolean videoOn = true;
    private boolean audioOn = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RemoteControlActivity, since any other context makes this cast throw
        // ClassCastException.
        activity2 = (RemoteControlActivity) context;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_remote_control_audio, viewGroup, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_audio_1).setOnClickListener(this::clickNum1);
        view.findViewById(R.id.tv_audio_2).setOnClickListener(this::clickNum2);
        view.findViewById(R.id.tv_audio_3).setOnClickListener(this::clickNum3);
        view.findViewById(R.id.tv_audio_4).setOnClickListener(this::clickNum4);
        view.findViewById(R.id.tv_audio_5).setOnClickListener(this::clickNum5);
        view.findViewById(R.id.tv_audio_6).setOnClickListener(this::clickNum6);
        view.findViewById(R.id.tv_audio_7).setOnClickListener(this::clickNum7);
        view.findViewById(R.id.tv_audio_8).setOnClickListener(this::clickNum8);
        view.findViewById(R.id.tv_audio_9).setOnClickListener(this::clickNum9);
        // Both label views are stored before updateAudioText and updateVideoText run below,
        // because those helpers write to them directly.
        audioToggleText = view.findViewById(R.id.tv_audio_audio_toggle);
        view.findViewById(R.id.fl_audio_audio_toggle).setOnClickListener(this::toggleAudio);
        videoToggleText = view.findViewById(R.id.tv_audio_video_toggle);
        view.findViewById(R.id.fl_audio_video_toggle).setOnClickListener(this::toggleVideo);
        // When no live bean is present, both flags keep their default true and the labels read ON.
        RemoteControlGetLiveBean.InnerBean currentLiveBean = RemoteControlState.currentLiveBean;
        if (currentLiveBean != null) {
            audioOn = currentLiveBean.isOpenAudioSound();
            videoOn = RemoteControlState.currentLiveBean.isOpenVideoSound();
        }
        updateAudioText();
        updateVideoText();
    }

    /**
     * Button n sends "client_sound_num_n". For example, tv_audio_3 sends "client_sound_num_3".
     */
    private void clickNum1(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_1");
    }

    private void clickNum2(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_2");
    }

    private void clickNum3(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_3");
    }

    private void clickNum4(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_4");
    }

    private void clickNum5(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_5");
    }

    private void clickNum6(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_6");
    }

    private void clickNum7(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_7");
    }

    private void clickNum8(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_8");
    }

    private void clickNum9(android.view.View view) {
        activity2.notifySwitchChanged("client_sound_num_9");
    }

    private void toggleAudio(android.view.View selectView) {
        // The flag flips first, so the label and the command both show the new state. For example,
        // tapping while ON sets audioOn false, shows OFF and sends "client_sound_sound_off".
        audioOn = !audioOn;
        updateAudioText();
        activity2.notifySwitchChanged(audioOn ? "client_sound_sound_on" : "client_sound_sound_off");
    }

    private void updateAudioText() {
        audioToggleText.setText(audioOn ? "ON" : "OFF");
    }

    private void toggleVideo(android.view.View selectView) {
        // Same order as toggleAudio. Tapping while ON shows OFF and sends
        // "client_sound_video_off".
        videoOn = !videoOn;
        updateVideoText();
        activity2.notifySwitchChanged(videoOn ? "client_sound_video_on" : "client_sound_video_off");
    }

    private void updateVideoText() {
        videoToggleText.setText(videoOn ? "ON" : "OFF");
    }

    /**
     * Resyncs both flags and labels from RemoteControlState.currentLiveBean without sending any
     * command. It does nothing when that bean is null, and it needs the label views, so it may
     * only run after onViewCreated.
     */
    public void refreshState() {
        RemoteControlGetLiveBean.InnerBean currentLiveBean = RemoteControlState.currentLiveBean;
        if (currentLiveBean != null) {
            audioOn = currentLiveBean.isOpenAudioSound();
            videoOn = RemoteControlState.currentLiveBean.isOpenVideoSound();
            updateVideoText();
            updateAudioText();
        }
    }
}
