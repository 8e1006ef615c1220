/*
 * Shows a loading dialog in one of two modes: a plain spinning bar (MODE_INFINITE) or a progress
 * view (MODE_PROGRESS). setMode can be called before or after the dialog is shown. The chosen mode
 * is kept in currentMode, and onCreate sets which view is visible when the layout is built.
 * setProgress and getProgress pass through to the progress view once it exists. A back press
 * cancels the dialog as usual, then calls the optional listener.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dramerix.elbetra.assistant.R;

/**
 * 加载对话框
 */

public class LoadingDialog extends Dialog {

    /**
     * Mode values for setMode; a setMode call also stores values other than these two.
     */
    public final static byte MODE_INFINITE = 0;
    public final static byte MODE_PROGRESS = 1;

    /**
     * Callback that onBackPressed calls after the dialog's own back handling.
     */
    public interface OnBackPressListner {
        void onBackPress();
    }

    private OnBackPressListner mOnBackPressListner;

    /**
     * 当前进度条模式
     */
    private byte currentMode = MODE_INFINITE;

    /**
     * Both views stay null until onCreate inflates the layout, so every method that uses them
     * checks for null first.
     */
    private DownloadProgress downloadProgressView;
    private ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置模式
     */
    public void setMode(byte mode) {
        // Before onCreate no view exists, so only the mode is recorded here and onCreate later
        // applies it.
        if (downloadProgressView != null) {
            if (mode != currentMode) {
                switch (mode) {
                    case MODE_INFINITE:
                        progressBar.setVisibility(View.VISIBLE);
                        downloadProgressView.setVisibility(View.GONE);
                        break;

                    case MODE_PROGRESS:
                        progressBar.setVisibility(View.GONE);
                        downloadProgressView.setVisibility(View.VISIBLE);
                        break;

                    // An unknown mode changes no view but is still stored below; if it is stored
                    // before onCreate, onCreate treats it as MODE_PROGRESS.
                    default:
                        break;
                }
            }
        }

        // Stored whether or not the views exist, so a mode set before show() survives until
        // onCreate.
        currentMode = mode;
    }

    /**
     * 设置进度值
     */
    public void setProgress(int progress) {
        if (downloadProgressView != null) {
            downloadProgressView.setProgress(progress);
        }
    }

    /**
     * 获取进度值
     */
    public int getProgress() {
        if (downloadProgressView != null) {
            return downloadProgressView.getProgress();
        } else {
            // Before the layout exists there is no progress to read, so 0 is returned.
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_probar);

        downloadProgressView = findViewById(R.id.pb_dialog_progress);
        progressBar = findViewById(R.id.pb_loading);

        // Applies the mode recorded by any earlier setMode call; any value other than
        // MODE_INFINITE shows the progress view.
        if (currentMode == MODE_INFINITE) {
            progressBar.setVisibility(View.VISIBLE);
            downloadProgressView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            downloadProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The base Dialog cancels itself here only when it is cancelable, but the listener below
        // is called either way.
        super.onBackPressed();
        if (mOnBackPressListner != null) {
            mOnBackPressListner.onBackPress();
        }
    }

    public void setOnTouchOutside(boolean isOutSide) {
        this.setCanceledOnTouchOutside(isOutSide);
    }

    public void setonBackPressListner(OnBackPressListner onBtnClickListener) {
        this.mOnBackPressListner = onBtnClickListener;
    }
}
