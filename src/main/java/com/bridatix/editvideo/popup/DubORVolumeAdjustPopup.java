/*
 * Wraps a popup and exposes the volume seek bar from the given layout as a public field; no
 * listener or range is set on it here.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class DubORVolumeAdjustPopup extends BasePopupWindow {
    public CustomSeekBar seekBar;

    public DubORVolumeAdjustPopup(View parent, int width, int height, Activity activity) {
        super(parent, width, height, activity);
        seekBar = (CustomSeekBar) parent.findViewById(R.id.dubbing_adjust_original_volume);
    }
}
