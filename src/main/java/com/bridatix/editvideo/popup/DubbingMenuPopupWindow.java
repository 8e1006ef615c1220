/*
 * Wraps the dubbing menu popup, where the confirm icon just dismisses it. The delete container and
 * the volume seek bar are public fields with no listeners attached here, and the seek bar is set
 * to show neither its current value nor its limit texts.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class DubbingMenuPopupWindow extends BasePopupWindow {

    ImageView confirm;
    public LinearLayout delete;
    public CustomSeekBar seekBar;

    public DubbingMenuPopupWindow(View parent, int width, int height, Activity activity) {
        super(parent, width, height, activity);
        confirm = (ImageView) parent.findViewById(R.id.dubbing_menu_confirm);
        delete = (LinearLayout) parent.findViewById(R.id.dubbing_menu_delete_container);
        seekBar = (CustomSeekBar) parent.findViewById(R.id.dubbing_menu_adjust_volume);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Turns off both value texts on the seek bar, so only the bar itself is shown.
        seekBar.setShowCurrentValueTextEnable(false);
        seekBar.setShowValueLimitText(false);
    }

}
