/*
 * Shows a dialog with a title, a text box, a live character counter and cancel and confirm
 * buttons, and hands the result to the ok and cancel listeners inherited from BaseDialog. The
 * constructors chain down to the seven-argument one, with max defaulting to 10 and empty labels
 * leaving the layout's own texts in place. onCreate inflates the binding, runs the initView hook
 * for subclasses, wires the buttons and then fills in the title, text, hint and labels. A max of
 * zero or less turns off the length limit, both while typing and on confirm.
 */
package com.elbetra.assistants.ui.live.anchor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.keboard.KeyBroadUtils;
import com.dramerix.elbetra.assistant.databinding.DialogCommMoreEditBinding;

public class CommMoreEditDialog extends BaseDialog {
    private DialogCommMoreEditBinding bind;
    protected final String hint;
    protected final String input;
    protected final String title;
    private final String cancelText;
    private final String okText;
    protected final int max;//最大可输入内容数
    /**
     * Kept so a height set before onCreate can still be applied once the binding exists.
     */
    private int minHeight;

    public CommMoreEditDialog(@NonNull Context context, String title, String input) {
        this(context, title, input, "");
    }

    public CommMoreEditDialog(@NonNull Context context, String title, String input, String hint) {
        this(context, title, input, hint, 10);
    }

    public CommMoreEditDialog(@NonNull Context context, String title, String input, String hint, int max) {
        this(context, title, input, hint, max, "", "");
    }

    /**
     * This form starts with an empty input and hint and sets only the confirm label.
     */
    public CommMoreEditDialog(@NonNull Context context, String title, String ok, int max) {
        this(context, title, "", "", max, "", ok);
    }

    public CommMoreEditDialog(@NonNull Context context, String title, String input, String hint, int max, String cancel, String ok) {
        super(context);
        this.title = title;
        this.input = input;
        this.hint = hint;
        this.max = max;
        cancelText = cancel;
        okText = ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogCommMoreEditBinding.inflate(getLayoutInflater());

        initDialog(bind.getRoot());

        initView();

        // Cancel dismisses first and then passes an empty string to the cancel listener.
        initCancelClickListener(v -> {
            dismiss();
            if (mIDialogCancelListener != null) {
                mIDialogCancelListener.onClick("");
            }
        });
        initConfirmClickListener(v -> onConfirmClick());

        // The delay runs after the initial text is set further down, so the caret lands at the end
        // of that text before the keyboard opens.
        bind.etDialogEdit.postDelayed(() -> {
            bind.etDialogEdit.setSelection(bind.etDialogEdit.getText().length());
            KeyBroadUtils.show(mAct);
            bind.etDialogEdit.setFocusable(true);
            bind.etDialogEdit.requestFocus();
        }, 500);
        bind.etDialogEdit.addTextChangedListener(new MyTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // For example, with max 10 an 11-character paste is cut back to 10 and a toast is
                // shown. Otherwise the counter is updated.
                int count = s.length();
                // setText re-enters this watcher; over-long text is cut to max in one pass,
                // with a single toast.
                if (max > 0 && count > max) {
                    bind.etDialogEdit.setText(s.subSequence(0, max));
                    bind.etDialogEdit.setSelection(max);
                    ToastUtils.show(mAct, "文本最多可设置" + max + "个字！");
                } else {
                    bind.tvCount.setText(count + "");
                }
            }
        });

        if (!TextUtils.isEmpty(title)) {
            bind.tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(input)) {
            // The watcher is already attached here, so the initial input updates the counter, or
            // is cut to max if it is too long.
            bind.etDialogEdit.setText(input);
        }
        if (!TextUtils.isEmpty(hint)) {
            bind.etDialogEdit.setHint(hint);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            bind.tvDialogCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            bind.tvDialogConfirm.setText(okText);
        }

        if(minHeight>0)bind.etDialogEdit.setMinHeight(minHeight);
    }

    protected void initView() {

    }

    /**
     * 确定操作
     */
    protected void onConfirmClick() {
        // Surrounding spaces are trimmed before both checks, so text made only of spaces counts as
        // empty and is rejected.
        String videoCopyWriting = bind.etDialogEdit.getText().toString().trim();
        if (max > 0 && videoCopyWriting.length() > max) {
            ToastUtils.show(mAct, "文案最多可设置" + max + "个字！");
            return;
        }
        if (videoCopyWriting.isEmpty()) {
            ToastUtils.show(mAct, "文案不能为空！");
            return;
        }
        // The dialog closes before the listener runs, so the listener gets the trimmed text after
        // the keyboard has been hidden.
        dismiss();
        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(videoCopyWriting);
        }
    }

    public void setInputRectMinHeight(int minHeight){
        this.minHeight = minHeight;
        if (bind != null) bind.etDialogEdit.setMinHeight(minHeight);
    }

    @Override
    public void dismiss() {
        // 有可能 bind尚未初始化
        try{
            KeyBroadUtils.hide(mAct, bind.etDialogEdit);
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        super.dismiss();
    }
}
