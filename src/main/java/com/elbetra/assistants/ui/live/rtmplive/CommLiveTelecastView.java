/*
 * Builds a push-settings panel for one live target, identified by id. It loads the saved RTMP
 * address and key for that id, lets the user choose resolution, frame rate and voice, and on start
 * validates and joins the address before handing LivePushData to IOpenLiveListener.startPush. The
 * start/stop button shows whether RtmpRecordPushModel reports this id as pushing, and stopping
 * goes straight to that model. Defaults come from RtmpRecordPushModel.pushData, and address and
 * key are saved per id only after validation passes.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.dramerix.elbetra.assistant.R;

/**
 * <pre>
 *     desc  : 通用直播,直播电视
 * </pre>
 */
public class CommLiveTelecastView extends FrameLayout {

    /**
     * Preference key pattern in which %s is the target id, so id "1002" maps to
     * "live_rtmp_url_1002". LIVE_RTMP_KEY follows the same pattern for the stream key.
     */
    public static final String LIVE_RTMP_URL = "live_rtmp_url_%s";

    public static final String LIVE_RTMP_KEY = "live_rtmp_key_%s";


    /**
     * Collects the id, resolution index, frame rate, voice flag and final URL that startPush
     * receives.
     */
    private final LivePushData data = new LivePushData();
    private Activity mAct;

    private EditText etUrl;

    private EditText etUrlKey;

    private View flResolution;

    private View flFrameRate;

    private TextView tvOpenLive;

    private View ivClearRtmpUrl;

    private View ivClearRtmpUrlKey;

    private TextView tvResolution0;

    private TextView tvResolution1;

    private TextView tvResolution2;

    private TextView tvFrameRate0;

    private TextView tvFrameRate1;

    private TextView tvFrameRate2;

    private IOpenLiveListener listener;

    public CommLiveTelecastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The context must be an Activity because it is cast for the scan call. initView runs last so
     * that id and listener are set before initData switches on the id.
     */
    public CommLiveTelecastView(@NonNull Context context, String id, IOpenLiveListener listener) {
        this(context, (AttributeSet) null, 0);
        mAct = (Activity) context;
        data.id = id;
        this.listener = listener;
        initView(context);
    }

    protected void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_comm_live_telecast, this, true);
        etUrl = mView.findViewById(R.id.et_rtmp_url);// 输入框
        ivClearRtmpUrl = mView.findViewById(R.id.iv_clear_rtmp_url);// 清空按钮

        etUrlKey = mView.findViewById(R.id.et_rtmp_url_key); // 输入框
        ivClearRtmpUrlKey = mView.findViewById(R.id.iv_clear_rtmp_url_key);// 清空按钮

        flResolution = mView.findViewById(R.id.fl_resolution);
        flFrameRate = mView.findViewById(R.id.fl_frame_rate);

        tvResolution0 = mView.findViewById(R.id.tv_resolution0);
        tvResolution1 = mView.findViewById(R.id.tv_resolution1);
        tvResolution2 = mView.findViewById(R.id.tv_resolution2);

        tvFrameRate0 = mView.findViewById(R.id.tv_frame_rate0);
        tvFrameRate1 = mView.findViewById(R.id.tv_frame_rate1);
        tvFrameRate2 = mView.findViewById(R.id.tv_frame_rate2);

        // initData needs every view found above, since it selects resolution and frame-rate
        // buttons and fills both inputs.
        initData();
        initListener();


        Switch aSwitch = mView.findViewById(R.id.switch_voice);
        // The switch starts from the shared push data, but toggling it changes only this view's
        // copy.
        data.isVoice = RtmpRecordPushModel.pushData.isVoice;
        aSwitch.setChecked(data.isVoice);
        aSwitch.setOnCheckedChangeListener((v, b) -> {
            data.isVoice = b;
        });

        tvOpenLive = mView.findViewById(R.id.tv_open_live);
        updateBtnText();
        tvOpenLive.setOnClickListener(v -> {
            onClickBtnLive();
        });

        mView.findViewById(R.id.iv_scan_url).setOnClickListener(v -> startScan());
    }

    private void initListener() {
        // Resolution buttons pass indexes 0–2, and frame-rate buttons pass 24, 30 and 60 frames
        // per second.
        tvResolution0.setOnClickListener(v -> setResolution(0));
        tvResolution1.setOnClickListener(v -> setResolution(1));
        tvResolution2.setOnClickListener(v -> setResolution(2));

        tvFrameRate0.setOnClickListener(v -> setFrameRate(24));
        tvFrameRate1.setOnClickListener(v -> setFrameRate(30));
        tvFrameRate2.setOnClickListener(v -> setFrameRate(60));

        etUrl.addTextChangedListener(new AbTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text.
                if (s == null) {
                    ivClearRtmpUrl.setVisibility(GONE);
                } else {
                    ivClearRtmpUrl.setVisibility(s.toString().length() > 0 ? VISIBLE : GONE);
                }

            }
        });
        ivClearRtmpUrl.setOnClickListener(v -> etUrl.setText(""));

        etUrlKey.addTextChangedListener(new AbTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    ivClearRtmpUrlKey.setVisibility(GONE);
                } else {
                    ivClearRtmpUrlKey.setVisibility(s.toString().length() > 0 ? VISIBLE : GONE);
                }
            }
        });
        ivClearRtmpUrlKey.setOnClickListener(v -> etUrlKey.setText(""));
    }

    private void updateBtnText() {
        // The selected state doubles as the button mode: onClickBtnLive reads it to choose between
        // stopping and starting.
        if (RtmpRecordPushModel.getInstance().checkId(data.id)) {
            tvOpenLive.setSelected(true);
            tvOpenLive.setText("结束推流");
        } else {
            tvOpenLive.setSelected(false);
            tvOpenLive.setText("开始推流");
        }
    }

    private void onClickBtnLive() {
        if (tvOpenLive.isSelected()) {
            onCloseLive();
        } else {
            getOpenUrl();
        }
    }

    private void initData() {
        // Target "1002" hides the frame-rate row and fixes 30 fps, and "1004" hides both rows and
        // fixes resolution 0 at 15 fps. Any other id uses the shared defaults.
        switch (data.id) {
            case "1002": {
                flFrameRate.setVisibility(GONE);
                setResolution(RtmpRecordPushModel.pushData.resolution);
                setFrameRate(30);
                break;
            }
            case "1004": {
                //不需要调节分辨率和帧率
                flFrameRate.setVisibility(GONE);
                flResolution.setVisibility(GONE);
                setResolution(0);
                setFrameRate(15);
                break;
            }
            default: {
                setResolution(RtmpRecordPushModel.pushData.resolution);
                setFrameRate(RtmpRecordPushModel.pushData.frameRate);
                break;
            }
        }
        // Loads the address and key saved for this id, or empty strings when none were stored. The
        // cursor is moved to the end of any restored text.
        String url = SpUtils.getSp().getString(String.format(LIVE_RTMP_URL, data.id), "");
        String urlKey = SpUtils.getSp().getString(String.format(LIVE_RTMP_KEY, data.id), "");
        etUrl.setText(url);
        if (!TextUtils.isEmpty(url)) {
            etUrl.setSelection(url.length());
            ivClearRtmpUrl.setVisibility(VISIBLE);
        } else {
            ivClearRtmpUrl.setVisibility(GONE);
        }
        etUrlKey.setText(urlKey);
        if (!TextUtils.isEmpty(urlKey)) {
            etUrlKey.setSelection(urlKey.length());
            ivClearRtmpUrlKey.setVisibility(VISIBLE);
        } else {
            ivClearRtmpUrlKey.setVisibility(GONE);
        }
    }

    private void startScan() {
        RtmpRecordPushModel.getInstance().setLiveScanDataListener(url -> etUrl.setText(url));
        // The listener registered just before replaces the address field with the scanned text, so
        // it must be in place before the scan starts.
        HomeModel.scan(mAct, 125);
    }

    private void onCloseLive() {
        RtmpRecordPushModel.getInstance().onDestroy(data.id);
        updateBtnText();
    }

    private void dismiss() {

    }


    private void setFrameRate(int scope) {
        data.frameRate = scope;
        resetFrameRate();
        // Any rate other than 60 or 30, such as the 15 used for "1004", highlights the first
        // button while data.frameRate keeps the actual value.
        switch (scope) {
            case 60: {
                tvFrameRate2.setSelected(true);
                break;
            }
            case 30: {
                tvFrameRate1.setSelected(true);
                break;
            }
            default: {
                tvFrameRate0.setSelected(true);
                break;
            }
        }

    }

    private void setResolution(int index) {
        data.resolution = index;
        resetResolution();
        // Indexes other than 0 and 2 highlight the middle button, but data.resolution keeps the
        // index as given.
        switch (index) {
            case 2: {
                tvResolution2.setSelected(true);
                break;
            }
            case 0: {
                tvResolution0.setSelected(true);
                break;
            }
            default: {
                tvResolution1.setSelected(true);
                break;
            }
        }
    }

    private void resetResolution() {
        tvResolution0.setSelected(false);
        tvResolution1.setSelected(false);
        tvResolution2.setSelected(false);
    }

    private void resetFrameRate() {
        tvFrameRate0.setSelected(false);
        tvFrameRate1.setSelected(false);
        tvFrameRate2.setSelected(false);
    }


    private void getOpenUrl() {
        String url = etUrl.getText().toString().trim();
        String urlKey = etUrlKey.getText().toString().trim();

        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请输入直播地址");
            return;
        }
        if (!url.startsWith("rtmp://") || url.length() < 15) {
            ToastUtils.showShort("请输入正确的直播地址");
            return;
        }

        if (!TextUtils.isEmpty(urlKey)) {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (urlKey.startsWith("/")) {
                data.url = url + urlKey;
            } else {
                data.url = url + "/" + urlKey;
            }
        } else {
            data.url = url;
        }

        dismiss();
        if (listener != null) listener.startPush(data);
        // Saved after startPush so the next panel for this id can restore them. The saved address
        // is trimmed, and when a key was given its trailing slash is already removed. The key is
        // saved trimmed.
        SpUtils.getSp().put(String.format(LIVE_RTMP_URL, data.id), url);
        SpUtils.getSp().put(String.format(LIVE_RTMP_KEY, data.id), urlKey);
    }
}
