/*
 * A form for one platform's RTMP push: address, stream key, resolution, frame rate and voice
 * switch, plus a button that starts or stops the push. The item constructor fills the form from
 * RtmpLiveManager.pendingConfig and from inputs saved per platform id. It then binds listeners
 * that write each choice into a private LiveConfig. Starting validates the address, joins it with
 * the key, hands the config to the TelecastSelectListener and saves both inputs; stopping goes
 * through RtmpLiveManager.stopPlatform. The button's selected state mirrors
 * RtmpLiveManager.isPushing for this platform.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.ui.QRCodeActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.SimpleTextWatcher;
import com.dramerix.elbetra.assistant.R;

public class RtmpLiveView extends FrameLayout {

    private Activity activity;
    private EditText urlInput;
    private View clearUrlButton;
    private EditText streamKeyInput;
    private View clearKeyButton;
    private View resolutionLayout;
    private View frameRateLayout;
    private TextView resolutionOption0;
    private TextView resolutionOption1;
    private TextView resolutionOption2;
    private TextView frameRateOption0;
    private TextView frameRateOption1;
    private TextView frameRateOption2;
    private LiveTelecastDialog.TelecastSelectListener listener;
    private TextView openLiveButton;
    private LiveTelecastItemBean item;
    /**
     * Owned by this view and separate from pendingConfig. platformId is set in the constructor,
     * and the whole object goes to the listener.
     */
    private final LiveConfig config = new LiveConfig();

    private void openPushHelper(View view) {
        WebViewActivity.start(activity, "", LiveTelecastItemBean.getLivePushHelperUrl(item.id));
    }

    private void onScanClick(View view) {
        scanQrCode();
    }

    private void setUrlText(String text) {
        urlInput.setText(text);
    }

    /**
     * A selected button means this platform is pushing, so the tap stops it; otherwise the form is
     * validated and handed on.
     */
    private void toggleLive() {
        if (openLiveButton.isSelected()) {
            stopLive();
        } else {
            getOpenUrl();
        }
    }

    /**
     * stopPlatform shows a toast whether or not the platform was live; the button is then re-read
     * from the manager.
     */
    private void stopLive() {
        RtmpLiveManager.getInstance().stopPlatform(item.id);
        refreshLiveButton();
    }

    private void clearFrameRateSelection() {
        frameRateOption0.setSelected(false);
        frameRateOption1.setSelected(false);
        frameRateOption2.setSelected(false);
    }

    private void clearResolutionSelection() {
        resolutionOption0.setSelected(false);
        resolutionOption1.setSelected(false);
        resolutionOption2.setSelected(false);
    }

    /**
     * Replaces any url listener on the shared manager, then opens QRCodeActivity with request code
     * 124.
     */
    private void scanQrCode() {
        RtmpLiveManager.getInstance().setUrlListener(url -> setUrlText(url));
        Intent intent = new Intent(activity, QRCodeActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, 124, null);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. item is stored before
     * initView because restoreSavedInput and the saved-pref keys read item.id.
     */
    public RtmpLiveView(Context context, LiveTelecastItemBean item, LiveTelecastDialog.TelecastSelectListener listener) {
        this(context, null, 0);
        this.activity = (Activity) context;
        this.item = item;
        this.config.platformId = item.id;
        this.listener = listener;
        initView(context);
    }

    /**
     * Inflates nothing on its own; only the item constructor calls initView.
     */
    public RtmpLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void prepareConfig() {
    }

    /**
     * Platform 1002 fixes 30 fps and hides the frame-rate row. Platform 1004 fixes resolution 0
     * and 15 fps and hides both rows, matching startPush's fixed 540x960 for 1004. Other platforms
     * take both values from pendingConfig. This runs before bindListeners, so the text watchers do
     * not see the restored text.
     */
    private void restoreSavedInput() {
        int savedResolution;
        int savedFrameRate;
        String platformId = item.id;
        switch (platformId) {
            case "1002":
                frameRateLayout.setVisibility(GONE);
                savedResolution = RtmpLiveManager.pendingConfig.resolution;
                savedFrameRate = 30;
                setResolution(savedResolution);
                break;
            case "1004":
                setResolution(0);
                savedFrameRate = 15;
                resolutionLayout.setVisibility(GONE);
                frameRateLayout.setVisibility(GONE);
                break;
            default:
                savedResolution = RtmpLiveManager.pendingConfig.resolution;
                setResolution(savedResolution);
                savedFrameRate = RtmpLiveManager.pendingConfig.frameRate;
                break;
        }
        setFrameRate(savedFrameRate);

        // The keys include the platform id, for example "live_rtmp_url_1002". A missing value
        // restores as an empty field.
        String urlText = FaceParamsPrefs.getString(String.format("live_rtmp_url_%s", item.id), "");
        String keyText = FaceParamsPrefs.getString(String.format("live_rtmp_key_%s", item.id), "");
        urlInput.setText(urlText);
        // The clear buttons are set by hand here because the watchers are not bound yet. The
        // cursor goes to the end of the restored text.
        if (!TextUtils.isEmpty(urlText)) {
            urlInput.setSelection(urlText.length());
            clearUrlButton.setVisibility(VISIBLE);
        } else {
            clearUrlButton.setVisibility(GONE);
        }
        streamKeyInput.setText(keyText);
        if (!TextUtils.isEmpty(keyText)) {
            streamKeyInput.setSelection(keyText.length());
            clearKeyButton.setVisibility(VISIBLE);
        } else {
            clearKeyButton.setVisibility(GONE);
        }
    }

    private void bindListeners() {
        resolutionOption0.setOnClickListener(this::onResolution0Click);
        resolutionOption1.setOnClickListener(this::onResolution1Click);
        resolutionOption2.setOnClickListener(this::onResolution2Click);
        frameRateOption0.setOnClickListener(this::onFrameRate0Click);
        frameRateOption1.setOnClickListener(this::onFrameRate1Click);
        frameRateOption2.setOnClickListener(this::onFrameRate2Click);
        // Shows the clear button only while the field holds text.
        urlInput.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    clearUrlButton.setVisibility(GONE);
                } else {
                    clearUrlButton.setVisibility((s.toString().length() > 0) ? VISIBLE : GONE);
                }
            }
        });
        clearUrlButton.setOnClickListener(this::clearUrl);
        streamKeyInput.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    clearKeyButton.setVisibility(GONE);
                } else {
                    clearKeyButton.setVisibility((s.toString().length() > 0) ? VISIBLE : GONE);
                }
            }
        });
        clearKeyButton.setOnClickListener(this::clearKey);
    }

    private void clearUrl(View view) {
        urlInput.setText("");
    }

    /**
     * Both fields are trimmed, and the key may be empty. The inputs are saved only after the
     * checks pass, and they are saved even when no listener is set.
     */
    private void getOpenUrl() {
        String urlText = urlInput.getText().toString().trim();
        String keyText = streamKeyInput.getText().toString().trim();

        if (TextUtils.isEmpty(urlText)) {
            ToastUtils.showShort("请输入直播地址");
            return;
        }
        if (!urlText.startsWith("rtmp://") || urlText.length() < 15) {
            ToastUtils.showShort("请输入正确的直播地址");
            return;
        }
        if (item.isWeiShi() || item.isDouYu()) {
            config.rtmpUrl = urlText + "/" + keyText;
        } else {
            config.rtmpUrl = urlText + keyText;
        }
        prepareConfig();
        if (listener != null) {
            listener.onTelecastSelected(config);
        }
        FaceParamsPrefs.saveString(String.format("live_rtmp_url_%s", item.id), urlText);
        FaceParamsPrefs.saveString(String.format("live_rtmp_key_%s", item.id), keyText);
    }

    private void clearKey(View view) {
        streamKeyInput.setText("");
    }

    private void onResolution0Click(View view) {
        setResolution(0);
    }

    private void onResolution1Click(View view) {
        setResolution(1);
    }

    private void onResolution2Click(View view) {
        setResolution(2);
    }

    private void onFrameRate0Click(View view) {
        setFrameRate(15);
    }

    private void onFrameRate1Click(View view) {
        setFrameRate(25);
    }

    /**
     * The raw value is stored. Only 15 and 30 highlight their own options; any other value, such
     * as 25 or 20, highlights the middle one.
     */
    private void setFrameRate(int frameRate) {
        config.frameRate = frameRate;
        clearFrameRateSelection();
        if (frameRate == 15) {
            frameRateOption0.setSelected(true);
        } else if (frameRate == 30) {
            frameRateOption2.setSelected(true);
        } else {
            frameRateOption1.setSelected(true);
        }
    }

    /**
     * As with frame rate, 0 and 2 have their own options and any other value highlights option 1.
     * startPush likewise treats any level other than 0 or 2 like 1.
     */
    private void setResolution(int resolution) {
        config.resolution = resolution;
        clearResolutionSelection();
        if (resolution == 0) {
            resolutionOption0.setSelected(true);
        } else if (resolution == 2) {
            resolutionOption2.setSelected(true);
        } else {
            resolutionOption1.setSelected(true);
        }
    }

    private void onFrameRate2Click(View view) {
        setFrameRate(30);
    }

    /**
     * Writes only this view's config; pendingConfig is left unchanged.
     */
    private void onVoiceChecked(CompoundButton buttonView, boolean isChecked) {
        config.voiceEnabled = isChecked;
    }

    private void onOpenLiveClick(View view) {
        toggleLive();
    }

    /**
     * Views are looked up first because restoreSavedInput and bindListeners use them, and
     * restoring comes before binding.
     */
    protected void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_comm_live_telecast, this, true);

        urlInput = contentView.findViewById(R.id.et_rtmp_url);
        clearUrlButton = contentView.findViewById(R.id.iv_clear_rtmp_url);
        streamKeyInput = contentView.findViewById(R.id.et_rtmp_url_key);
        clearKeyButton = contentView.findViewById(R.id.iv_clear_rtmp_url_key);
        resolutionLayout = contentView.findViewById(R.id.fl_resolution);
        frameRateLayout = contentView.findViewById(R.id.fl_frame_rate);
        resolutionOption0 = contentView.findViewById(R.id.tv_resolution0);
        resolutionOption1 = contentView.findViewById(R.id.tv_resolution1);
        resolutionOption2 = contentView.findViewById(R.id.tv_resolution2);
        frameRateOption0 = contentView.findViewById(R.id.tv_frame_rate0);
        frameRateOption1 = contentView.findViewById(R.id.tv_frame_rate1);
        frameRateOption2 = contentView.findViewById(R.id.tv_frame_rate2);

        restoreSavedInput();
        bindListeners();

        Switch voiceSwitch = contentView.findViewById(R.id.switch_voice);
        // The assignment copies pendingConfig's voice flag into config and checks the switch
        // before its listener is attached, so no callback fires.
        voiceSwitch.setChecked(config.voiceEnabled = RtmpLiveManager.pendingConfig.voiceEnabled);
        voiceSwitch.setOnCheckedChangeListener(this::onVoiceChecked);

        openLiveButton = contentView.findViewById(R.id.tv_open_live);
        // The button state is read from the manager before the button becomes clickable.
        refreshLiveButton();
        contentView.findViewById(R.id.tv_open_live).setOnClickListener(this::onOpenLiveClick);

        contentView.findViewById(R.id.tv_live_push_helper).setOnClickListener(this::openPushHelper);

        contentView.findViewById(R.id.iv_scan_url).setOnClickListener(this::onScanClick);
    }

    /**
     * toggleLive decides whether to stop or start from the selected state set here.
     */
    private void refreshLiveButton() {
        if (RtmpLiveManager.getInstance().isPushing(config.platformId)) {
            openLiveButton.setSelected(true);
            openLiveButton.setText("结束推流");
        } else {
            openLiveButton.setSelected(false);
            openLiveButton.setText("开始推流");
        }
    }
}
