/*
 * Popup window that finds its two text actions in the supplied layout and exposes them as public
 * fields, so the caller attaches their click behaviour.
 */
package com.bridatix.common.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.R;
import com.bridatix.common.base.BasePopupWindow;

public class QuitPreviewPopupWindow extends BasePopupWindow {

    public TextView backEdit;
    public TextView backHome;

    public QuitPreviewPopupWindow(View view, int width, int height, Activity context) {
        super(view, width, height, context);
        backHome = view.findViewById(R.id.quit_preview_back_home);
        backEdit = view.findViewById(R.id.quit_preview_back_edit);
    }
}
