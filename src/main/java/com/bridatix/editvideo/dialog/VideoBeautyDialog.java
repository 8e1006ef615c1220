/*
 * Dialog with a beauty-level seek bar and close and confirm buttons. Close writes the stored
 * beauty value onto the editor's current layer before dismissing, and confirm just dismisses.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;

public class VideoBeautyDialog extends BaseDialog {

    public CustomSeekBar seekBarSpeed;

    /**
     * Public so it can be set from outside; it starts at -1 and is the level that close writes
     * back.
     */
    public float beauty =-1;
    public ImageView iv_close, iv_confirm;

    public VideoBeautyDialog(Activity activity, boolean cancelable, int gravity) {
        super(activity, cancelable, gravity);
        seekBarSpeed = findViewById(R.id.seek_bar_video_beauty);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_confirm = (ImageView) findViewById(R.id.iv_confirm);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the dialog to be built with a VideoEditorDemoActivity; any other
                // activity throws ClassCastException here.
                VideoEditorDemoActivity activity = (VideoEditorDemoActivity) mActivity;
                activity.getPresenter().getCurrentLayer().setBeautyLevel(beauty);
                dismiss();
            }
        });

        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BaseDialog setBottom() {
        return super.setBottom();
    }
}
