/*
 * Shows a five-column grid of backgrounds with an edit button and a confirm button. The two
 * buttons swap visibility and switch the adapter's edit mode on and off, so only one of them shows
 * at a time.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.shoot.R;
import com.bridatix.shoot.adapter.ShootBgAdapter;

/**
 * 抠图背景选择列表
 */
public class ShootBackgroundPopupWindow extends BasePopupWindow {
    /**
     * Kept public so callers can read or reset the edit state; the initial visibility of both
     * comes from the layout, not from this class.
     */
    public ImageView edit;
    public ImageView confirm;

    RecyclerView backgroundList;
    public ShootBgAdapter adapter;

    public ShootBackgroundPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        backgroundList = contentView.findViewById(R.id.shoot_background_list);
        adapter = new ShootBgAdapter();
        // Five columns per row, so for example twelve backgrounds take three rows: 5, 5 and 2.
        backgroundList.setLayoutManager(new GridLayoutManager(activity, 5));
        backgroundList.setAdapter(adapter);
        edit = contentView.findViewById(R.id.shoot_background_setting);
        confirm = contentView.findViewById(R.id.shoot_background_iv_confirm);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows confirm in place of edit and puts the adapter into edit mode, so its items
                // act on the edit state.
                edit.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the edit click, bringing back edit and leaving edit mode.
                edit.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.GONE);
                adapter.setEditMode(false);
            }
        });

    }
}
