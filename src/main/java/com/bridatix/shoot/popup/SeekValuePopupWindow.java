/*
 * Wraps a popup with a close button, two seek bars, a text label, a matting-level container and a
 * reset label. The views are exposed as public fields so the caller can set values, visibility and
 * listeners after construction.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.shoot.R;

/**
 * 说明：美颜调节窗口
 */
public class SeekValuePopupWindow extends BasePopupWindow {
    private ImageView close;
    /**
     * Both seek bars are looked up by id in contentView. They are null if that layout lacks those
     * ids.
     */
    public CustomSeekBar seekBar, greenMattingSeekBar;
    public TextView text;
    public RelativeLayout mattingLevelContainer;
    public TextView resetTv;

    public SeekValuePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        initView(contentView);
    }

    /**
     * Every lookup searches the given content view, so it must be the layout holding these ids;
     * the close button is required because its listener is attached at once.
     */
    private void initView(View contentView) {
        close = contentView.findViewById(R.id.beauty_popup_close);
        seekBar = contentView.findViewById(R.id.beauty_popup_seek_bar);
        greenMattingSeekBar = contentView.findViewById(R.id.shoot_video_matting_level_seek_bar);
        text = contentView.findViewById(R.id.shoot_video_attribute_text);
        mattingLevelContainer = contentView.findViewById(R.id.shoot_video_matting_level_container);
        resetTv = contentView.findViewById(R.id.shoot_video_reset_matting_level_tv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
