/*
 * A dialog that collects connection settings for the mini-game stream: an IP address, one of two
 * screen types, one of three resolutions and one of three frame rates. Each group is a row of
 * toggle buttons: the selected one gets the theme colour and the rest light grey, and the
 * onSelected methods store the chosen index in a field. initData fills the IP from GameModel and
 * highlights the defaults. On confirm the indexes become pixel sizes and a frame rate, which are
 * passed to the listener before the dialog closes. The QR button hands scanning to the listener,
 * and updateIp writes a result back into the field.
 */
package com.elbetra.assistants.ui.game;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.DialogIpLinkGameBinding;

public class IpLinkGameDialog extends BaseDialog {
    private DialogIpLinkGameBinding bind;
    private int colorF4f4f4;
    /**
     * Copied from MyApp in onCreate and used only for resolution index 2.
     */
    private float screenWidth, screenHeight;
    /**
     * 0 or 1, passed to connect unchanged.
     */
    private int screenType = 0;
    /**
     * Index 0, 1 or 2; the default 1 maps to 720x1280.
     */
    private int resolution = 1;
    /**
     * Index 0, 1 or 2, mapped in onConfirm to 24, 30 or 60 fps; the default is 1.
     */
    private int frame = 1; // 0 24
    /**
     * May be null; every use checks it first.
     */
    private final IpLinkDialogListener listener;

    public IpLinkGameDialog(@NonNull Context context, IpLinkDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogIpLinkGameBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        colorF4f4f4 = ColorUtils.getColor(R.color.color_f4f4f4);
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;

        // Must run after colorF4f4f4 and the binding are set, because the onSelected methods paint
        // with both.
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
        bind.tvLink0.setOnClickListener(v -> onSelectedScreen1());
        bind.tvLink1.setOnClickListener(v -> onSelectedScreen2());
        bind.tvFrame0.setOnClickListener(v -> onSelectedFrame0());
        bind.tvFrame1.setOnClickListener(v -> onSelectedFrame1());
        bind.tvFrame2.setOnClickListener(v -> onSelectedFrame2());
        bind.tvResolution0.setOnClickListener(v -> onSelectedResolution0());
        bind.tvResolution1.setOnClickListener(v -> onSelectedResolution1());
        bind.tvResolution2.setOnClickListener(v -> onSelectedResolution2());
    }

    private void initData() {
        bind.etDialogEdit.setText(GameModel.getIp());

        // Field defaults decide the first highlight, so changing a default also changes what the
        // dialog opens with.
        if (screenType == 0) {
            onSelectedScreen1();
        } else {
            onSelectedScreen2();
        }
        if (resolution == 1) {
            onSelectedResolution1();
        } else if (resolution == 2) {
            onSelectedResolution2();
        } else {
            // Any value other than 1 or 2 falls back to index 0; the frame group below does the
            // same.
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
     * Each onSelected method sets every button in its group, so exactly one stays highlighted
     * whatever the previous state was.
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

    private void onSelectedScreen1() {
        screenType = 0;
        bind.tvLink0.setSelected(true);
        bind.tvLink1.setSelected(false);
        bind.tvLink0.getDelegate().setBackgroundColor(ColorUtils.themeColor);
        bind.tvLink1.getDelegate().setBackgroundColor(colorF4f4f4);
    }

    private void onSelectedScreen2() {
        screenType = 1;
        bind.tvLink0.setSelected(false);
        bind.tvLink1.setSelected(true);
        bind.tvLink0.getDelegate().setBackgroundColor(colorF4f4f4);
        bind.tvLink1.getDelegate().setBackgroundColor(ColorUtils.themeColor);
    }

    private void onConfirm() {
        // After trimming, an empty entry and any entry under 7 characters are rejected. No other
        // format check is done here.
        String ip = bind.etDialogEdit.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.show(mAct, "请输入ip地址");
            return;
        }

        if (ip.length() < 7) {
            ToastUtils.show(mAct, "请输入有效的ip");
            return;
        }

        int frameVal;
        int wVal, hVal;
        // Frame index 2 gives 60, 1 gives 30, anything else 24.
        if (frame == 2) {
            frameVal = 60;
        } else if (frame == 1) {
            frameVal = 30;
        } else {
            frameVal = 24;
        }

        float radio = screenWidth / screenHeight;

        // Index 2 uses the device screen size truncated to int. Indexes 1 and 0 are fixed portrait
        // sizes, 720x1280 and 540x960.
        if (resolution == 2) {
            wVal = (int) screenWidth;
            hVal = (int) screenHeight;
        } else if (resolution == 1) {
            wVal = 720;
            hVal = 1280;
        } else {
            wVal = 540;
            hVal = 960;
        }

        if (listener != null) {
            listener.connect(ip, screenType, wVal, hVal, frameVal);
        }

        // Closes even when there is no listener; the IP is not saved to GameModel here.
        dismiss();
    }

    /**
     * bind is created in onCreate, so this only works once the dialog has been created.
     */
    public void updateIp(String toAccount) {
        bind.etDialogEdit.setText(toAccount);
    }

    /**
     * connect gets the trimmed IP, screenType 0 or 1, width and height in pixels and the frame
     * rate in fps. scan is called when the QR icon is tapped.
     */
    public interface IpLinkDialogListener {
        void connect(String ip, int screenType, int wVal, int hVal, int frameVal);

        void scan();
    }
}
