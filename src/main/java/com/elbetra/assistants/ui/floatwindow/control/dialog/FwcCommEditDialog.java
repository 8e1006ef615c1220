/*
 * Shows a text-entry dialog with an optional title, initial text and hint, and checks the entered
 * text against a length limit before passing it on. On confirm, an empty or over-long entry is
 * reported through mDialogToastListener and the dialog stays open; valid text goes to
 * mDialogOkListener, then the dialog closes. Cancel closes and calls mDialogCancelListener with an
 * empty string, while the backdrop only closes. Closing also removes every child view of the
 * dialog's parent.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.dramerix.elbetra.assistant.databinding.FloatWindowControlCommEditDialogBinding;

/**
 *
 *  悬浮窗控制功能：编辑弹窗
 *
 * */
@SuppressLint("ClickableViewAccessibility")
public class FwcCommEditDialog extends FwcBaseDialog {


    public FloatWindowControlCommEditDialogBinding bind;
    /**
     * Largest accepted entry length in Java chars: 10 for the no-argument constructor, 6 for the
     * four-argument one, otherwise the caller's value.
     */
    private final int max;

    public FwcCommEditDialog(@NonNull Context context) {
        this(context, "", "", "", 10);
    }

    public FwcCommEditDialog(@NonNull Context context, String title, String input, String hint){
        this(context, title, input, hint, 6);
    }
    public FwcCommEditDialog(@NonNull Context context, String title, String input, String hint, int max) {
        super(context);

        bind = FloatWindowControlCommEditDialogBinding.inflate(LayoutInflater.from(context), this, true);
        // initView runs before max is assigned, so an override that reads max sees 0.
        initView();

        this.max = max;
        if (!TextUtils.isEmpty(title)){
            bind.tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(input)){
            bind.etDialogEdit.setText(input);
        }
        if (!TextUtils.isEmpty(hint)){
            bind.etDialogEdit.setHint(hint);
        }
        bind.tvDialogCancel.setOnClickListener((view) -> {
            dismiss();
            if (mDialogCancelListener != null){
                mDialogCancelListener.onClick("");
            }
        });
        bind.flRoot.setOnClickListener((view) -> {
            dismiss();
        });
        bind.tvDialogConfirm.setOnClickListener((view) -> onConfirmClick());
    }

    /**
     * Empty hook for subclasses, called from the constructor right after inflation.
     */
    protected void initView(){

    }
    public void onConfirmClick() {
        String sss = bind.etDialogEdit.getText().toString();
        if (TextUtils.isEmpty(sss)){
            if (mDialogToastListener != null){
                mDialogToastListener.showToast("文案不能为空！");
            }
            return;
        }
        // Example with max 6: "abcdef" passes, while "abcdefg" (7 chars) is rejected with the
        // limit shown in the message.
        if (sss.length() > max){
            if (mDialogToastListener != null){
                mDialogToastListener.showToast("文案最多可设置" + max + "个字！");
            }
            return;
        }
        // The listener gets the text as typed, untrimmed, so whitespace-only input counts as
        // non-empty.
        if (mDialogOkListener != null){
            mDialogOkListener.onClick(sss);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Clears the whole parent container, siblings included, before the base dismiss runs; any
        // exception is printed and the base dismiss still runs.
        try {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeAllViews();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.dismiss();
    }

    public void setTitle(String title){
        bind.tvDialogTitle.setText(title);
    }

    public void setInput(String input){
        bind.etDialogEdit.setText(input);
    }
    public void setHint(String hint){
        bind.etDialogEdit.setHint(hint);
    }

}
