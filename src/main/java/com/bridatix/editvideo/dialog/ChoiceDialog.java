/*
 * Small dialog offering two choices whose TextViews, fast and good, are public so the caller can
 * attach their click actions; the dialog itself only wires its close button to dismiss.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.editvideo.R;

public class ChoiceDialog extends BaseDialog {

    public ChoiceDialog(Activity activity, boolean cancelable) {
        super(activity,cancelable,R.layout.dialog_choice);
        findViewById(R.id.choice_mode_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView fast= findViewById(R.id.fast_segment);
    public TextView good= findViewById(R.id.good_segment);
}
