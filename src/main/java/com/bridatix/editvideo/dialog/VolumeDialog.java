/*
 * A dialog that runs the BaseDialog constructor with the caller's cancelable flag and gravity,
 * then finds a volume seek bar and close and confirm icons and keeps them in public fields for the
 * caller.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.widget.ImageView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class VolumeDialog extends BaseDialog {
    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close;
    public ImageView iv_confirm;

    public VolumeDialog(Activity activity, boolean cancelable, int gravity) {
        super(activity, cancelable, gravity);
        // Bound to the seek_bar_volume view even though the field name says speed; findViewById
        // returns null if the layout in place after super(...) has no view with this id.
        this.seekBarSpeed = (CustomSeekBar) findViewById(R.id.seek_bar_volume);
        this.iv_close = (ImageView) findViewById(R.id.iv_close);
        this.iv_confirm = (ImageView) findViewById(R.id.iv_confirm);
    }
}
