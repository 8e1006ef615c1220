/*
 * Person panel of the remote-control screen, sending "client_man_*" commands to the hosting
 * RemoteControlActivity through notifySwitchChanged. A tap on any button sends its command once. A
 * long press on the eight direction arrows or on add and reduce calls startRepeat. startRepeat
 * runs repeatSend on a pool thread, which sends the same command again while the button stays
 * pressed. Reset and show/hide react to taps only.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.ui.control.RemoteControlActivity;
import com.dramerix.elbetra.assistant.R;

public class RemoteControlPersonFragment extends ProgressFragment {
    private RemoteControlActivity activity4;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RemoteControlActivity, or this cast throws ClassCastException.
        this.activity4 = (RemoteControlActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_remote_control_person, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each button that repeats gets a click and a long-click listener for the same command.
        // The long-click handlers return true, so a long press sends only the repeated commands
        // and no extra tap on release.
        view.findViewById(R.id.tv_person_reset_position).setOnClickListener(this::clickReset);
        view.findViewById(R.id.iv_person_top).setOnClickListener(this::clickUp);
        view.findViewById(R.id.iv_person_top).setOnLongClickListener(this::longUp);
        view.findViewById(R.id.iv_person_bottom).setOnClickListener(this::clickDown);
        view.findViewById(R.id.iv_person_bottom).setOnLongClickListener(this::longDown);
        view.findViewById(R.id.iv_person_left).setOnClickListener(this::clickLeft);
        view.findViewById(R.id.iv_person_left).setOnLongClickListener(this::longLeft);
        view.findViewById(R.id.iv_person_right).setOnClickListener(this::clickRight);
        view.findViewById(R.id.iv_person_right).setOnLongClickListener(this::longRight);
        view.findViewById(R.id.iv_person_top_left).setOnClickListener(this::clickLeftUp);
        view.findViewById(R.id.iv_person_top_left).setOnLongClickListener(this::longLeftUp);
        view.findViewById(R.id.iv_person_top_right).setOnClickListener(this::clickRightUp);
        view.findViewById(R.id.iv_person_top_right).setOnLongClickListener(this::longRightUp);
        view.findViewById(R.id.iv_person_bottom_left).setOnClickListener(this::clickLeftDown);
        view.findViewById(R.id.iv_person_bottom_left).setOnLongClickListener(this::longLeftDown);
        view.findViewById(R.id.iv_person_bottom_right).setOnClickListener(this::clickRightDown);
        view.findViewById(R.id.iv_person_bottom_right).setOnLongClickListener(this::longRightDown);
        view.findViewById(R.id.tv_person_show_or_hide).setOnClickListener(this::clickShowOrHide);
        view.findViewById(R.id.iv_person_add).setOnClickListener(this::clickAdd);
        view.findViewById(R.id.iv_person_add).setOnLongClickListener(this::longAdd);
        view.findViewById(R.id.iv_person_reduce).setOnClickListener(this::clickReduce);
        view.findViewById(R.id.iv_person_reduce).setOnLongClickListener(this::longReduce);
    }

    private void clickLeftUp(View view) {
        activity4.notifySwitchChanged("client_man_leftup_arrow");
    }

    private boolean longLeftUp(View view) {
        return startRepeat(view, "client_man_leftup_arrow");
    }

    private boolean longLeft(View view) {
        return startRepeat(view, "client_man_left_arrow");
    }

    private void clickLeft(View view) {
        activity4.notifySwitchChanged("client_man_left_arrow");
    }

    /**
     * The loop runs on the executor from ThreadUtils.getCachedPool(), so the sleeps never block the UI thread.
     */
    private boolean startRepeat(View view, String key) {
        ThreadUtils.getCachedPool().execute(() -> {
            repeatSend(key, view);
        });
        // Returning true consumes the long click, so the view's onClick does not also fire when
        // the finger lifts.
        return true;
    }

    // Sends the command every 100 ms while the button stays pressed, at most 20 times.
    private void repeatSend(String key, View view) {
        // The command is sent after each 100 ms sleep and before the pressed check, so a long
        // press always sends at least once. For example, a button released 350 ms into the loop
        // sends at about 100, 200, 300 and 400 ms, which is 4 commands, and the cap of 20 ends the
        // loop after about 2 seconds. notifySwitchChanged is called on the pool thread here, not
        // the UI thread.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only printed. The finally block still sends the command and the
                // loop goes on.
                e.printStackTrace();
            } finally {
                activity4.notifySwitchChanged(key);
            }
            if (!view.isPressed()) {
                break;
            }
        }
    }

    private void clickReset(android.view.View view) {
        activity4.notifySwitchChanged("client_man_reset_arrow");
    }

    private void clickUp(android.view.View view) {
        activity4.notifySwitchChanged("client_man_up_arrow");
    }

    /**
     * Each long-press handler passes its button view and the same command as its tap handler to
     * startRepeat.
     */
    private boolean longUp(android.view.View view) {
        return startRepeat(view, "client_man_up_arrow");
    }

    private void clickDown(android.view.View view) {
        activity4.notifySwitchChanged("client_man_down_arrow");
    }

    private boolean longDown(android.view.View view) {
        return startRepeat(view, "client_man_down_arrow");
    }

    private boolean longRight(android.view.View view) {
        return startRepeat(view, "client_man_right_arrow");
    }

    private void clickRight(android.view.View view) {
        activity4.notifySwitchChanged("client_man_right_arrow");
    }

    private void clickLeftDown(android.view.View view) {
        activity4.notifySwitchChanged("client_man_leftdown_arrow");
    }

    private boolean longLeftDown(android.view.View view) {
        return startRepeat(view, "client_man_leftdown_arrow");
    }

    private void clickRightDown(android.view.View view) {
        activity4.notifySwitchChanged("client_man_rightdown_arrow");
    }

    private boolean longRightDown(android.view.View view) {
        return startRepeat(view, "client_man_rightdown_arrow");
    }

    private void clickShowOrHide(android.view.View view) {
        activity4.notifySwitchChanged("client_man_show_or_hide");
    }

    private void clickAdd(android.view.View view) {
        activity4.notifySwitchChanged("client_man_add");
    }

    private boolean longAdd(android.view.View view) {
        return startRepeat(view, "client_man_add");
    }

    private void clickReduce(android.view.View view) {
        activity4.notifySwitchChanged("client_man_reduce");
    }

    private boolean longReduce(android.view.View view) {
        return startRepeat(view, "client_man_reduce");
    }

    private boolean longRightUp(android.view.View view) {
        return startRepeat(view, "client_man_rightup_arrow");
    }

    private void clickRightUp(android.view.View view) {
        activity4.notifySwitchChanged("client_man_rightup_arrow");
    }
}
