/*
 * Centered confirmation dialog asking whether to remove the current item. type 0 selects the first
 * title and any other value selects the second.
 */
package com.elbetra.assistants.ui.live.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.dramerix.elbetra.assistant.R;

public class DeleteAttachmentDialog extends BaseDialog2 {
    private final int type;

    public DeleteAttachmentDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Dismisses first, then reports confirmation through secondaryCallback with an empty string,
     * so callers learn only that the user confirmed.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (secondaryCallback != null) {
            secondaryCallback.onResult("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_delete_sticker);
        TextView textView = findViewById(R.id.tv_dialog_title);
        textView.setText(type == 0? "确定要移除当前挂件吗": "确定要移除当前特效吗");
        bindDefaultCancel();
        bindConfirmButton(v -> onConfirmClick(v));
    }
}
