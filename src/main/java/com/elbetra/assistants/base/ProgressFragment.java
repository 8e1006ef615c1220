/*
 * Gives subclasses the host BaseActivity, set in onAttach, and a progress MessageDialog that touch
 * can't cancel: showProgress builds and shows it, updateProgressMessage changes its text,
 * dismissProgress closes it.
 */
package com.elbetra.assistants.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.dialog.MessageDialog;

public class ProgressFragment extends Fragment {

    protected BaseActivity activity;
    private MessageDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not a BaseActivity, this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String text) {
        // Each call makes a new dialog, and the field then refers only to this latest one.
        progressDialog = new MessageDialog(activity);
        progressDialog.setTouchCancel(false);
        try {
            progressDialog.setMessage(text);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateProgressMessage(String msg) {
        if (progressDialog != null) {
            progressDialog.setMessage(msg);
        }
    }
}
