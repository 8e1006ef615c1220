package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

/**
 * Asks whether to leave the editor. The caller attaches click handling through the public fields.
 */
public class QuitEditPopupWindow extends BasePopupWindow {

    public TextView quit_confirm;
    public TextView quit_cancel;

    public QuitEditPopupWindow(View view, int width, int height, Activity activity) {
        super(view, width, height, activity);
        quit_confirm = view.findViewById(R.id.quit_confirm);
        quit_cancel = view.findViewById(R.id.quit_cancel);
    }
}
