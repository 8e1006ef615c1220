/*
 * Shows a vertical list of music from ShootResourceUtil, with a close button and a clear action.
 * Picking a track goes to the adapter's listener. Clear only calls onClearMusicListener, so the
 * caller decides what clearing means.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.shoot.R;
import com.bridatix.shoot.adapter.ShootSelectMusicAdapter;
import com.bridatix.shoot.util.ShootResourceUtil;

/**
 * 选择音乐弹出页
 */
public class ShootSelectMusicPopupWindow extends BasePopupWindow {

    private ShootSelectMusicAdapter shootSelectMusicAdapter;
    private ShootResourceUtil shootResourceUtil;
    private RecyclerView musicList;
    private ImageView close;
    private TextView clear;
    private OnClearMusicListener onClearMusicListener;

    /**
     * Called on each tap of the clear label; it does not dismiss the popup.
     */
    public interface OnClearMusicListener{
        void onClear();
    }

    public ShootSelectMusicPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);

        if (shootResourceUtil == null) {
            // Needed before initView, which reads the music list from it.
            shootResourceUtil = ShootResourceUtil.getInstance(activity);
        }

        // Created before initView so the list gets a non-null adapter.
        shootSelectMusicAdapter = new ShootSelectMusicAdapter(activity);

        initView(contentView);
    }


    private void initView(View contentView) {
        close = (ImageView) contentView.findViewById(R.id.selector_audio_iv_finish);
        clear = contentView.findViewById(R.id.clear_music);
        musicList = (RecyclerView) contentView.findViewById(R.id.select_popup_window_list);
        musicList.setAdapter(shootSelectMusicAdapter);
        // Music is loaded once, during construction; later changes in the resource util are not
        // shown until a new popup is built.
        shootSelectMusicAdapter.setResList(shootResourceUtil.getMusics());
        musicList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set does nothing.
                if(onClearMusicListener != null) onClearMusicListener.onClear();
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns clear taps into no-ops.
     */
    public void setOnClearMusicListener(OnClearMusicListener onClearMusicListener){
        this.onClearMusicListener = onClearMusicListener;
    }

    /**
     * Forwarded to the adapter, which reports the chosen track; the null check passes once the
     * constructor has run.
     */
    public void setOnSelectedMusicListener(ShootSelectMusicAdapter.OnSelectedMusicListener onSelectedMusicListener) {
        if (shootSelectMusicAdapter != null) {
            shootSelectMusicAdapter.setOnSelectedMusicListener(onSelectedMusicListener);
        }
    }

}
