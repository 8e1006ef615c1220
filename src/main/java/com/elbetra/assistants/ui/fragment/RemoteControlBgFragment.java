/*
 * Background panel of the remote-control screen, sending string commands to the hosting
 * RemoteControlActivity through notifySwitchChanged. Four arrow buttons and the ad-picture
 * previous and next buttons each send one fixed command. Play/pause, ad-picture visibility and
 * normal/shopping mode are kept as local flags. Each is shown by a selected state or label text,
 * and each change sends a command. These flags start as playing, ad shown and normal mode, and no
 * shared state sets them.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.ui.control.RemoteControlActivity;
import com.dramerix.elbetra.assistant.R;

public class RemoteControlBgFragment extends ProgressFragment {
    private RemoteControlActivity activity3;
    /**
     * Local panel state. It stays on the fragment instance, so a view created again shows the last
     * values set here.
     */
    private boolean playing = true;
    private boolean adVisible = true;
    private TextView adTextView;
    private boolean shoppingMode = false;
    private TextView normalButton;
    private TextView shoppingButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RemoteControlActivity, or this cast throws ClassCastException.
        activity3 = (RemoteControlActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_remote_control_bg, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The selected state of the play button mirrors playing, so selected means the video is
        // playing.
        view.findViewById(R.id.iv_bg_play_video).setSelected(playing);
        view.findViewById(R.id.iv_bg_play_video).setOnClickListener(this::togglePlay);
        view.findViewById(R.id.iv_bg_left).setOnClickListener(this::clickLeft);
        view.findViewById(R.id.iv_bg_right).setOnClickListener(this::clickRight);
        view.findViewById(R.id.iv_bg_top).setOnClickListener(this::clickUp);
        view.findViewById(R.id.iv_bg_bottom).setOnClickListener(this::clickDown);
        adTextView = view.findViewById(R.id.tv_bg_ad_image_toggle);
        adTextView.setOnClickListener(this::toggleAdImage);
        view.findViewById(R.id.iv_ad_image_pre).setOnClickListener(this::previousAdImage);
        view.findViewById(R.id.iv_ad_image_next).setOnClickListener(this::nextAdImage);
        // Both mode buttons are found before updateModeButtons runs, because it sets their
        // selected state directly.
        normalButton = view.findViewById(R.id.tv_bg_djw_nor);
        shoppingButton = view.findViewById(R.id.tv_bg_djw_shopping);
        updateModeButtons();
        normalButton.setOnClickListener(this::selectNormal);
        shoppingButton.setOnClickListener(this::selectShopping);
        updateAdText();
    }

    private void clickLeft(View view) {
        activity3.notifySwitchChanged("client_bg_left_arrow");
    }

    private void clickRight(View view) {
        activity3.notifySwitchChanged("client_bg_right_arrow");
    }

    private void clickUp(View view) {
        activity3.notifySwitchChanged("client_bg_up_arrow");
    }

    private void clickDown(View view) {
        activity3.notifySwitchChanged("client_bg_down_arrow");
    }

    private void togglePlay(View selectView) {
        playing = !playing;
        // selectView is the play button that was tapped, so its selected state follows the flipped
        // flag.
        selectView.setSelected(playing);
        activity3.notifySwitchChanged(playing ? "client_green_bg_video_play" : "client_green_bg_video_pause");
    }

    private void toggleAdImage(View selectView) {
        // The flag flips, then the label changes, then the command is sent. Tapping while shown
        // sets adVisible false and sends "client_bg_adpic_off".
        adVisible = !adVisible;
        updateAdText();
        activity3.notifySwitchChanged(adVisible ? "client_bg_adpic_on" : "client_bg_adpic_off");
    }

    private void updateAdText() {
        // The first Chinese label means the promo image is shown and the second means it is
        // hidden.
        adTextView.setText(adVisible ? "宣传图显示" : "宣传图隐藏");
    }

    private void previousAdImage(View view) {
        activity3.notifySwitchChanged("client_bg_adpic_pre");
    }

    private void nextAdImage(View view) {
        activity3.notifySwitchChanged("client_bg_adpic_next");
    }

    private void selectNormal(View view) {
        // The command is sent even when normal mode is already selected, since the flag is not
        // checked first.
        shoppingMode = false;
        updateModeButtons();
        activity3.notifySwitchChanged("client_multi_model_nor");
    }

    private void selectShopping(View view) {
        shoppingMode = true;
        updateModeButtons();
        activity3.notifySwitchChanged("client_multi_model_shopping");
    }

    /**
     * Exactly one of the two mode buttons is left selected, matching shoppingMode.
     */
    private void updateModeButtons() {
        if (shoppingMode) {
            normalButton.setSelected(false);
            shoppingButton.setSelected(true);
        }else {
            normalButton.setSelected(true);
            shoppingButton.setSelected(false);
        }
    }
}
