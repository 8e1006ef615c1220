/*
 * Looks up three resolution labels in the given layout and exposes them so the caller can attach
 * clicks and show the current choice.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.shoot.R;

/**
 * 分辨率选择
 */
public class ShootResolutionPopupWindow extends BasePopupWindow {
    /**
     * These are public and have no listeners here; the caller must wire selection.
     */
    public TextView text640P;
    public TextView text720P;
    public TextView text1080P;

    public ShootResolutionPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        text640P = contentView.findViewById(R.id.resolution_640P);
        text720P = contentView.findViewById(R.id.resolution_720P);
        text1080P = contentView.findViewById(R.id.resolution_1080P);
    }
}
