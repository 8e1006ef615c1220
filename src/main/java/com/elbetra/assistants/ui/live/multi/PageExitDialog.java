/*
 * Shows a confirm and cancel exit dialog built from the dialog_multi_live_exit layout through the
 * BaseDialog helpers. The layout's own title is kept unless a non-empty title is passed, and type
 * 1 draws the root view at half size. Cancel only dismisses, while confirm dismisses and then
 * notifies the inherited OK listener with an empty string.
 */
package com.elbetra.assistants.ui.live.multi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.R;

public class PageExitDialog extends BaseDialog {
    private final String title;
    private final int type;

    public PageExitDialog(@NonNull Context context) {
        // An empty title and type 0 leave the layout's title and scale unchanged.
        this(context,"",0);
    }

    public PageExitDialog(@NonNull Context context,String title,int type) {
        super(context);
        this.title = title;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.dialog_multi_live_exit);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);

        View llRoot = findViewById(R.id.ll_root);

        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // Scaling the root view leaves its layout bounds at full size, so only the drawn content
        // shrinks, around the view's pivot.
        if (type == 1){
            llRoot.setScaleX(0.5f);
            llRoot.setScaleY(0.5f);
        }
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            // The listener is called after dismiss, and only if one has been set.
            if(mIDialogOkListener!=null) mIDialogOkListener.onClick("");
        });
    }
}
