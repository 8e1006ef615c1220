/*
 * Shows a titled list of strings in a RecyclerView and reports the tapped row to the base dialog's
 * OK listener. The adapter is built in onCreate from the list passed to the constructor, so the
 * items must be ready before the dialog is shown. Tapping a row dismisses the dialog first and
 * then passes the row's index, not its text, to the listener.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.AdapterItemCommListDialogBinding;
import com.dramerix.elbetra.assistant.databinding.DialogCommListBinding;

import java.util.List;

/**
 * describe：列表选择弹窗
 */
public class CommListDialog extends BaseDialog {
    /**
     * Held as given and handed to the adapter in onCreate; its order decides the index the
     * listener receives.
     */
    private final List<String> list;
    private DialogCommListBinding bind;
    private boolean isDescCenter;
    private boolean isHideCancelBtn = false;
    private final String title;

    public CommListDialog(@NonNull Context context, String title, List<String> list) {
        super(context);
        this.title = title;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogCommListBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        //更新标题
        if (!TextUtils.isEmpty(title)) {
            bind.tvDialogTitle.setText(title);
        }
        // Unlike the other dialogs here, this one is always closable by back press or an outside
        // touch.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bind.recyclerView.setAdapter(new ViewBindingAdapter<String, AdapterItemCommListDialogBinding>(list) {
            @Override
            protected AdapterItemCommListDialogBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemCommListDialogBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemCommListDialogBinding> holder, int position, String item) {
                holder.bind.tvItemName.setText(item);
                // The listener receives the int position (for example 2 for the third row), so
                // callers must map it back to the list themselves.
                holder.itemView.setOnClickListener(v -> {
                    CommListDialog.this.dismiss();
                    if (mIDialogOkListener != null) {
                        mIDialogOkListener.onClick(position);
                    }
                });
            }
        });
    }

}
