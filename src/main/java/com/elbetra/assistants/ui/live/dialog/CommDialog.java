/*
 * Builds a confirm-style dialog from a title, an optional description and two button labels,
 * inflating its layout in onCreate. Options set through setDescCenter and setHideCancelBtn are
 * stored as flags, so they work whether called before the dialog is shown (applied in onCreate) or
 * after (applied straight to the bound views). Both buttons report to the base dialog's listeners
 * with an empty string and then dismiss.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogCommBinding;

/**
 * describe：Dialog Comm Dialog
 */
public class CommDialog extends BaseDialog {
    /**
     * Optional body text; when empty, the description view is hidden rather than left blank.
     */
    private final CharSequence desc;
    private final String btnOkText;
    private final String cancelText;
    private final CharSequence title;
    /**
     * Stays null until onCreate runs, which is why the setters check it before touching views.
     */
    private DialogCommBinding bind;
    private boolean isDescCenter;
    private boolean isHideCancelBtn = false;


    public CommDialog(@NonNull Context context, CharSequence title) {
        // Chains with an empty description, so the description view is hidden.
        this(context, title, "");
    }

    public CommDialog(@NonNull Context context, CharSequence title, CharSequence desc) {
        // Supplies the default confirm label before chaining to the next constructor.
        this(context, title, desc, "确定");
    }

    public CommDialog(@NonNull Context context, CharSequence title, CharSequence desc, String btnOkText) {
        // Supplies the default cancel label; all the shorter constructors end at the five-argument
        // one.
        this(context, title, desc, btnOkText, "取消");
    }

    public CommDialog(@NonNull Context context, CharSequence title, CharSequence desc, String btnOkTex, String cancelText) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.btnOkText = btnOkTex;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogCommBinding.inflate(getLayoutInflater());
        // Views must be bound and handed to the base dialog before any text or visibility is
        // applied below.
        initDialog(bind.getRoot());
        //更新标题
        if (!TextUtils.isEmpty(title)) {
            bind.tvDialogTitle.setText(title);
        }
        //更新描述
        if (!TextUtils.isEmpty(desc)) {
            bind.tvDialogDesc.setText(desc);
        } else {
            bind.tvDialogDesc.setVisibility(View.GONE);
        }
        //确定文字
        if (!TextUtils.isEmpty(btnOkText)) {
            bind.tvDialogConfirm.setText(btnOkText);
        }
        //取消文字
        if (!TextUtils.isEmpty(cancelText)) {
            bind.tvDialogCancel.setText(cancelText);
        }
        // Applies flags set before show(), when bind was still null.
        if (isDescCenter) {
            bind.tvDialogDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (isHideCancelBtn) {
            bind.tvDialogCancel.setVisibility(View.GONE);
        }
        // The listener fires before dismiss(), so it still runs while the dialog is showing.
        initCancelClickListener(v -> {
            if (mIDialogCancelListener != null) {
                mIDialogCancelListener.onClick("");
            }
            dismiss();
        });
        initConfirmClickListener(v -> {
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick("");
            }
            dismiss();
        });
    }

    /**
     * Returns this so it can be chained onto the constructor before show().
     */
    public CommDialog setDescCenter() {
        isDescCenter = true;
        if (bind == null) {
            return this;
        }
        bind.tvDialogDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }


    public CommDialog setHideCancelBtn() {
        isHideCancelBtn = true;
        // With the cancel button hidden, back press and outside touch are disabled too, so only
        // the confirm button closes the dialog from the user's side.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (bind == null) {
            return this;
        }
        bind.tvDialogCancel.setVisibility(View.GONE);
        return this;
    }


}
