/*
 * Base class for in-window dialogs built as a FrameLayout. They are shown by adding them to a
 * parent view and closed by removing them. The class holds the OK, cancel and toast listeners that
 * subclasses invoke, and the setters return this so calls can be chained. notifyData is an empty
 * hook that subclasses override to refresh their content.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FwcBaseDialog extends FrameLayout {

    public IDialogListener mDialogOkListener;
    public IDialogListener mDialogCancelListener;
    public IDialogToastListener mDialogToastListener;

    public FwcBaseDialog(@NonNull Context context) {
        this(context, null);
    }

    public FwcBaseDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // consume clicks so they don't reach the views underneath
        setOnClickListener(v -> {

        });
    }


    /**
     * Closing means detaching from a ViewGroup parent. Without a parent nothing happens, and any
     * exception is logged.
     */
    public void dismiss() {
        try {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void notifyData() {
    }

    /**
     * The declared return type is FwcBaseDialog, so calling subclass methods after chaining needs
     * a cast.
     */
    public FwcBaseDialog setDialogOkListener(IDialogListener listener) {
        this.mDialogOkListener = listener;
        return this;
    }

    public FwcBaseDialog setOnToastListener(IDialogToastListener listener) {
        this.mDialogToastListener = listener;
        return this;
    }

    public FwcBaseDialog setDialogCancelListener(IDialogListener listener) {
        this.mDialogCancelListener = listener;
        return this;
    }

    public interface IDialogListener {
        /**
         * The argument's type depends on the dialog: a Float from FwcAnimPathEditDialog, or the
         * item's getsId value from FwcChoiceColorDialog.
         */
        void onClick(Object v);
    }

    public interface IDialogToastListener {
        void showToast(String tip);
    }

}
