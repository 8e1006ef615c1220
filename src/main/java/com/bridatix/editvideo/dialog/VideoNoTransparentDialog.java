/*
 * Dialog with a seek bar and close and confirm buttons around the public percent value. show moves
 * the bar to percent, close moves it back to percent before dismissing, and confirm dismisses with
 * the bar left where the user put it.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class VideoNoTransparentDialog extends BaseDialog {


    /**
     * Value the bar starts from on show and returns to on close.
     */
    public float percent;

    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close, iv_confirm;

    public VideoNoTransparentDialog(Activity activity, boolean cancelable, int gravity) {
        super(activity, cancelable, gravity);
        seekBarSpeed = findViewById(R.id.seek_bar_no_transparent);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_confirm = (ImageView) findViewById(R.id.iv_confirm);
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBarSpeed.setProgressValue(percent);
                dismiss();
            }
        });
    }

    /**
     * The bar is set after super.show, so each showing starts from the current percent.
     */
    public void show() {
        super.show();
        seekBarSpeed.setProgressValue(percent);
    }
}
