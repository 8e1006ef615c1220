/*
 * Lets the user change a clip's speed in one of two modes. Type 1 shows a seek bar that sets a
 * constant speed on the presenter, and any other type shows a horizontal list of curve icons. The
 * seek bar pushes its value to the presenter when a drag ends. setBottomPopup reads the current
 * layer's speed before showing, so the close button can put it back. Curve taps go to the listener
 * handed to the adapter.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.VariableSpeedCurveAdapter;

import java.util.ArrayList;
import java.util.List;

public class VariableSpeedAdjustPopupWindow extends BasePopupWindow {
    private CustomSeekBar seekBar;
    private RecyclerView recyclerView;
    private ImageView confirm, close;
    private String[] title;
    public VariableSpeedCurveAdapter variableSpeedCurveAdapter;
    private boolean hasChange = false;
    private VariableSpeedCurveAdapter.OnClickCurveSpeedListener onClickCurveSpeedListener;
    /**
     * Current layer's speed captured on show in mode 1, reapplied by close.
     */
    private float speed;

    /**
     * Needs the views bound by the constructor; it only switches which control is visible and the
     * mode used by close and setBottomPopup.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            seekBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults to the seek-bar mode until setType changes it.
     */
    private int type = 1;
    private List<ClipBean> curves = new ArrayList<>();

    public VariableSpeedAdjustPopupWindow(final View contentView, int width, int height, final Activity activity) {
        super(contentView, width, height, activity);
        // Must come before the adapter is created, because it fills curves.
        initData();
        seekBar = (CustomSeekBar) contentView.findViewById(R.id.seek_bar_speed);
        // Starts at 1.0x until setBottomPopup loads the layer's real speed.
        seekBar.setProgressValue(1.0f);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.variable_speed_curve_recycle);
        confirm = (ImageView) contentView.findViewById(R.id.variable_speed_normal_iv_confirm);
        close = (ImageView) contentView.findViewById(R.id.variable_speed_normal_iv_close);
        variableSpeedCurveAdapter = new VariableSpeedCurveAdapter(curves, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(variableSpeedCurveAdapter);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps the speed the seek bar has already applied.
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1, reapplies the speed saved in setBottomPopup, undoing any seek-bar
                // changes made since the popup opened.
                if (type == 1) {
                    ((VideoEditorDemoActivity) activity).getPresenter().setVideoSpeed(speed);
                }
                dismiss();
            }
        });
        seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onProgressChange(float progress) {


            }

            @Override
            public void onChangeEnd(float progress) {
                ((VideoEditorDemoActivity) activity).getPresenter().setVideoSpeed(progress);
                if (!hasChange) {
                    hasChange = true;
                }
            }
        });
    }

    private void initData() {
        // The title array must have at least seven entries, one per icon in the order added below.
        title = activity.getResources().getStringArray(R.array.curve_variable_speed_title);
        curves.add(new ClipBean(R.drawable.icon_var_speed_none, title[0], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve1, title[1], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve2, title[2], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve3, title[3], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve4, title[4], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve5, title[5], false));
        curves.add(new ClipBean(R.drawable.icon_var_speed_curve6, title[6], false));

    }

    @Override
    public void setBottomPopup(View v) {
        super.setBottomPopup(v);
        // Read here rather than in the constructor, so the speed is captured each time the popup
        // opens.
        if (type == 1) {
            speed = ((VideoEditorDemoActivity) activity).getPresenter().getCurrentLayer().getVideoSpeed();
            seekBar.setProgressValue(speed);
        }
    }


    /**
     * Stored and handed to the adapter; this class never calls it itself.
     */
    public void setOnClickCurveSpeedListener(VariableSpeedCurveAdapter.OnClickCurveSpeedListener onClickCurveSpeedListener) {
        this.onClickCurveSpeedListener = onClickCurveSpeedListener;
        variableSpeedCurveAdapter.setOnClickCurveSpeedListener(onClickCurveSpeedListener);
    }


}
