/*
 * Shows a notice dialog whose three actions are forwarded to an OnListener. The link text opens
 * the offline help page in WebViewActivity and then calls toWeb. Cancel closes the dialog and
 * calls toMain. Confirm calls reLogin and leaves the dialog open, so closing it after re-login is
 * up to the listener.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.databinding.DialogFloatWindowControlOffLineBinding;
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlCommEditDialogBinding;

@SuppressLint("ALL")
public class FwcOffLineDialog extends FwcBaseDialog {
    private final OnListener listener;
    public FloatWindowControlCommEditDialogBinding bind;
    public FwcOffLineDialog(@NonNull Context context, OnListener onActivityListener) {
        super(context);
        listener = onActivityListener;
        onCreate();
    }

    protected void onCreate(){

        DialogFloatWindowControlOffLineBinding bind = DialogFloatWindowControlOffLineBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
        // The help page opens even when no listener is set.
        bind.tvAutoLink.setOnClickCallBack((position -> {
            WebViewActivity.start(getContext(),  UrlConfig.URL_HELPER_OFF_LINE);
            if (listener != null){
                listener.toWeb();
            }
        }));
        bind.tvDialogCancel.setOnClickListener((view) -> {
            dismiss();
            if (listener != null){
                listener.toMain();
            }
        });
        bind.tvDialogConfirm.setOnClickListener((view) -> {
            // Confirm does not dismiss, so the dialog stays on screen until the listener or
            // another action closes it.
            if (listener != null){
                listener.reLogin();
            }
        });
    }

    public interface OnListener{
        void reLogin();
        void toWeb();
        void toMain();
    }
}
