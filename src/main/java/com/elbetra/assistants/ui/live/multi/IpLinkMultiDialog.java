/*
 * Shows a dialog where the user enters a server address and picks a frame rate and a resolution,
 * then hands them to the listener as a connect request. onCreate inflates the layout and reads the
 * cached colour and screen size. It then restores the address from MultiModel and the frame and
 * resolution choices from the fields, and wires the clicks. Each onSelected method sets its field
 * and highlights one of three options in its row. onConfirm validates the address, maps the two
 * choices to fps and pixel size, calls connect and dismisses, while the scan icon only forwards to
 * listener.scan.
 */
package com.elbetra.assistants.ui.live.multi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.DialogIpLinkMulitBinding;

public class IpLinkMultiDialog extends BaseDialog {
    /**
     * Set only in onCreate, so updateIp and every selection method need the dialog to have been
     * created first.
     */
    private DialogIpLinkMulitBinding bind;
    /**
     * May be null; every call through it is guarded, so confirm still dismisses when there is no
     * listener.
     */
    private final IpLinkDialogListener listener;

    public IpLinkMultiDialog(@NonNull Context context, IpLinkDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogIpLinkMulitBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());

        // Must run before initData: the selection methods paint unselected options with this
        // colour, which would otherwise still be 0, fully transparent.
        colorF4f4f4 = ColorUtils.getColor(R.color.color_f4f4f4);
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;
        initData();
        initListener();
    }


    private void initListener() {
        bind.ivScanQrCode.setOnClickListener(view -> {
            if (listener != null) {
                listener.scan();
            }
        });
        initCancelClickListener();
        initConfirmClickListener(v -> onConfirm());

        bind.tvFrame0.setOnClickListener(v -> {
            onSelectedFrame0();
        });

        bind.tvFrame1.setOnClickListener(v -> {
            onSelectedFrame1();
        });

        bind.tvFrame2.setOnClickListener(v -> {
            onSelectedFrame2();
        });
        bind.tvResolution0.setOnClickListener(v -> {
            onSelectedResolution0();
        });

        bind.tvResolution1.setOnClickListener(v -> {
            onSelectedResolution1();
        });

        bind.tvResolution2.setOnClickListener(v -> {
            onSelectedResolution2();
        });
    }


    private void initData() {
        bind.etDialogEdit.setText(MultiModel.getIp());
        // The fields start at 1, so a fresh dialog preselects 720x1280 and 30 fps; any value other
        // than 1 or 2 falls back to option 0.
        if (resolution == 1) {
            onSelectedResolution1();
        } else if (resolution == 2) {
            onSelectedResolution2();
        } else {
            onSelectedResolution0();
        }

        if (frame == 1) {
            onSelectedFrame1();
        } else if (frame == 2) {
            onSelectedFrame2();
        } else {
            onSelectedFrame0();
        }
    }

    /**
     * Option indexes 0 to 2 for each row, read by onConfirm and changed only by the onSelected
     * methods.
     */
    private int resolution = 1, frame = 1;
    private int colorF4f4f4;
    private float screenWidth;
    private float screenHeight;

    /**
     * Each of the six selection methods follows this pattern: set the index, mark one view
     * selected with the theme colour, and reset the other two to the grey background.
     */
    private void onSelectedFrame0() {
        frame = 0;
        bind.tvFrame0.setSelected(true);
        bind.tvFrame1.setSelected(false);
        bind.tvFrame2.setSelected(false);
        bind.tvFrame0.getDelegate().setBackgroundColor(ColorUtils.themeColor);
        bind.tvFrame1.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvFrame2.getDelegate().setBackgroundColor(colorF4f4f4);
    }

    private void onSelectedFrame1() {
        frame = 1;
        bind.tvFrame0.setSelected(false);
        bind.tvFrame1.setSelected(true);
        bind.tvFrame2.setSelected(false);
        bind.tvFrame0.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvFrame1.getDelegate().setBackgroundColor(ColorUtils.themeColor);
        bind.tvFrame2.getDelegate().setBackgroundColor(colorF4f4f4);
    }

    private void onSelectedFrame2() {
        frame = 2;
        bind.tvFrame0.setSelected(false);
        bind.tvFrame1.setSelected(false);
        bind.tvFrame2.setSelected(true);
        bind.tvFrame0.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvFrame1.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvFrame2.getDelegate().setBackgroundColor(ColorUtils.themeColor);
    }

    private void onSelectedResolution0() {
        resolution = 0;
        bind.tvResolution0.setSelected(true);
        bind.tvResolution1.setSelected(false);
        bind.tvResolution2.setSelected(false);

        bind.tvResolution0.getDelegate().setBackgroundColor(ColorUtils.themeColor);
        bind.tvResolution1.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvResolution2.getDelegate().setBackgroundColor(colorF4f4f4);
    }

    private void onSelectedResolution1() {
        resolution = 1;
        bind.tvResolution0.setSelected(false);
        bind.tvResolution1.setSelected(true);
        bind.tvResolution2.setSelected(false);
        bind.tvResolution0.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvResolution1.getDelegate().setBackgroundColor(ColorUtils.themeColor);
        bind.tvResolution2.getDelegate().setBackgroundColor(colorF4f4f4);
    }

    private void onSelectedResolution2() {
        resolution = 2;
        bind.tvResolution0.setSelected(false);
        bind.tvResolution1.setSelected(false);
        bind.tvResolution2.setSelected(true);
        bind.tvResolution0.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvResolution1.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvResolution2.getDelegate().setBackgroundColor(ColorUtils.themeColor);
    }

    private void onConfirm() {
        String ip = bind.etDialogEdit.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.show(mAct, "请输入ip地址");
            return;
        }
        if (ip.length() < 7) {
            ToastUtils.show(mAct, "请输入有效的ip");
            return;
        }

        // frame maps 2 to 60, 1 to 30 and anything else to 24 fps.
        int fps;
        if (frame == 2) {
            fps = 60;
        } else if (frame == 1) {
            fps = 30;
        } else {
            fps = 24;
        }
        float v = screenWidth / screenHeight;

        int width = 0, height = 0;
        // Option 2 sends the screen size truncated to int, e.g. 1080.0 x 2340.0 gives 1080 x 2340;
        // the other two options are fixed portrait sizes.
        if (resolution == 2) {
            width = (int) screenWidth;
            height = (int) screenHeight;
        } else if (resolution == 1) {
            width = 720;
            height = 1280;
        } else {
            width = 540;
            height = 960;
        }
        if (listener != null) {
            // The port is always passed as 0.
            listener.connect(ip, 0, width, height, fps);
        }
        dismiss();
    }

    /**
     * Overwrites the address field; bind exists only after onCreate, so calling this earlier
     * throws a NullPointerException.
     */
    public void updateIp(String toAccount) {
        bind.etDialogEdit.setText(toAccount);
    }

    /**
     * Callback contract for the host: connect receives the validated settings, and scan is fired
     * by the QR icon.
     */
    public interface IpLinkDialogListener {

        /**
         * ip is trimmed, non-empty and at least 7 characters long. fps is 24, 30 or 60.
         */
        void connect(String ip, int port, int width, int height, int fps);

        void scan();
    }
}
