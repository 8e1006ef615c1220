/*
 * Shows a single-line text editor with a title, preset text, hint and optional custom button
 * labels, and hands the trimmed text to the base dialog's OK listener once it passes validation.
 * onCreate binds the views, calls the initView hook for subclasses, applies the texts, then opens
 * the soft keyboard after a delay. onConfirmClick does the validation and is overridable, and
 * dismiss is overridden so the keyboard is hidden on every way out.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.keboard.KeyBroadUtils;
import com.dramerix.elbetra.assistant.R;

/**
 * describe：编辑弹窗
 */
public class CommEditDialog extends BaseDialog {

    protected final String title;
    protected final String input;
    protected final String hint;
    private final String cancelText;
    private final String okText;
    /**
     * Character limit checked in onConfirmClick; a value of 0 or below turns the limit off.
     */
    protected final int max;
    protected EditText edit;
    /**
     * Kept so a height set before onCreate can still be applied once the EditText exists.
     */
    private int minHeight;

    public CommEditDialog(@NonNull Context context, String title, String input) {
        this(context, title, input, "");
    }

    public CommEditDialog(@NonNull Context context, String title, String input, String hint) {
        // Defaults the character limit to 10.
        this(context, title, input, hint, 10);
    }

    public CommEditDialog(@NonNull Context context, String title, String input, String hint, int max) {
        this(context, title, input, hint, max, "", "");
    }

    /**
     * Takes only title, confirm label and limit; preset text, hint and cancel label are empty, so
     * the layout's own text stays.
     */
    public CommEditDialog(@NonNull Context context, String title, String ok, int max) {
        this(context, title, "", "", max, "", ok);
    }

    public CommEditDialog(@NonNull Context context, String title, String input, String hint, int max, String cancel, String ok) {
        super(context);
        this.title = title;
        this.input = input;
        this.hint = hint;
        this.max = max;
        this.cancelText = cancel;
        this.okText = ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.dialog_comm_edit);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        edit = findViewById(R.id.et_dialog_edit);
        // Runs after the views are found but before texts are applied, so a subclass can use edit
        // here and still have the constructor values set afterwards.
        initView();
        //更新标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //设置默认输入
        if (!TextUtils.isEmpty(input)) {
            edit.setText(input);
        }
        //更新描述
        if (!TextUtils.isEmpty(hint)) {
            edit.setHint(hint);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            tvConfirm.setText(okText);
        }
        initCancelClickListener(v -> {
            //隐藏软键盘
            dismiss();
            if (mIDialogCancelListener != null) {
                mIDialogCancelListener.onClick("");
            }
        });
        initConfirmClickListener(v -> onConfirmClick());
        //延时展示软键盘
        edit.postDelayed(() -> {
            edit.setSelection(edit.getText().length());
            KeyBroadUtils.show(mAct);
            edit.setFocusable(true);
            edit.requestFocus();
        }, 500L);
        if (minHeight > 0) {
            edit.setMinHeight(minHeight);
        }
        edit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                s.length();
            }
        });
    }

    protected void initView() {

    }

    /**
     * Trims before checking, so "  abc  " with max 10 passes as "abc" (length 3), while 11
     * characters with max 10 shows the length toast and keeps the dialog open. The length check
     * runs before the empty check, and only valid text reaches the OK listener, after dismiss().
     */
    protected void onConfirmClick() {
        String str = edit.getText().toString().trim();
        if (max > 0 && str.length() > max) {
            ToastUtils.show(mAct, "文案最多可设置" + max + "个字！");
            return;
        }

        if (str.isEmpty()) {
            ToastUtils.show(mAct, "文案不能为空！");
            return;
        }
        dismiss();
        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(str);
        }

    }

    /**
     * Safe to call before or after onCreate: before, the value is applied there; after, it is
     * applied at once.
     */
    public void setInputRectMinHeight(int minHeight) {
        this.minHeight = minHeight;
        if (edit != null) {
            edit.setMinHeight(minHeight);
        }
    }


    @Override
    public void dismiss() {
        // Keyboard hiding is wrapped so that a failure there still lets super.dismiss() close the
        // dialog.
        try {
            KeyBroadUtils.hide(mAct, edit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }
}
