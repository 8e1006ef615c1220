/*
 * Builds a settings panel for pushing a live stream to Kuaishou under platform id "1001".
 * `initView` restores the account name, title and cover path from prefs, and copies resolution,
 * frame rate, voice and shopping from `RtmpLiveManager.pendingConfig` into a local `LiveConfig`
 * that later clicks keep updating. Tapping the account starts the Kwai SDK login, whose code goes
 * to `KuaishouApi.loginAndFetchUser` to fill in the account label. The start/stop button's
 * selected state mirrors `RtmpLiveManager.isPushing`; starting runs local checks and then
 * `KuaishouApi.startPush`, and on success hands the config with its RTMP URL to the
 * `TelecastSelectListener`.
 */
package com.elbetra.assistants.ui.live.rtmplive.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.bean.KsDataBean;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.ui.live.rtmplive.LiveConfig;
import com.elbetra.assistants.ui.live.rtmplive.LiveTelecastDialog.TelecastSelectListener;
import com.elbetra.assistants.ui.live.rtmplive.RtmpLiveManager;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;

public class KuaishouLiveView extends FrameLayout {

    /**
     * Taken by casting the constructor's context, so building this view from a non-Activity
     * context throws `ClassCastException`.
     */
    private final Activity activity;
    /**
     * Holds this panel's settings; on a successful start it goes to the listener with `rtmpUrl`
     * filled in.
     */
    private final LiveConfig liveConfig = new LiveConfig();
    private String coverPath;
    private EditText titleEdit;
    private TextView accountText;
    /**
     * True when the latest cover pick was over 2 MiB; `getOpenUrl` refuses to start while it is
     * set.
     */
    private boolean imageTooLarge = false;
    private TelecastSelectListener listener;

    /**
     * `listener` is set after the three-argument constructor has already run `initView`, so
     * `initView` must not depend on it.
     */
    public KuaishouLiveView(Context context, TelecastSelectListener liveTelecastDialog) {
        this(context, null, 0);
        listener = liveTelecastDialog;
    }

    public KuaishouLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initView(context);
    }

    /**
     * `updateUserName` reads `bean.user_info` without a null check; this holds because
     * `loginAndFetchUser` only calls back when `user_info` is non-null.
     */
    private final com.kwai.auth.ILoginListener loginCallback = new com.kwai.auth.ILoginListener() {
        @Override
        public void onSuccess(com.kwai.auth.common.InternalResponse response) {
            LogUtil.logError("login onSuccess getCode");
            KuaishouApi.loginAndFetchUser(response.getCode(), (KuaishouApi.UserInfoCallback) bean -> updateUserName(bean));
        }

        @Override
        public void onFailed(String s, int i, String s1) {
            LogUtil.logErrorWithTag("kslive", "login onFailed is canceled " + s1);
        }

        @Override
        public void onCancel() {
            LogUtil.logErrorWithTag("kslive", "login is canceled");
        }

        private void updateUserName(KsDataBean bean) {
            accountText.setText(bean.user_info.name);
        }
    };

    protected void initView(Context context) {
        // Only `isPushing` reads this field; `stopPlatform` and the helper URL pass the literal
        // "1001" themselves.
        liveConfig.platformId = "1001";
        View liveView = LayoutInflater.from(context)
                .inflate(R.layout.view_kuaishou_live_telecast, this, true);

        accountText = liveView.findViewById(R.id.tv_account);
        titleEdit = liveView.findViewById(R.id.et_live_title_name);

        // The fallback label is shown until a login has saved a user name.
        String name = FaceParamsPrefs.getString("ks_user_name", "选择账号");
        accountText.setText(name);
        accountText.setOnClickListener(this::onAccountClick);
        String title = FaceParamsPrefs.getString("ks_live_title", "");
        titleEdit.setText(title);

        ImageView imageView = liveView.findViewById(R.id.iv_live_bg);
        // An empty string when no cover was ever saved; `getOpenUrl` checks for that before
        // starting.
        coverPath = FaceParamsPrefs.getString("ks_live_bg", "");
        ImageLoader.loadImage(imageView, coverPath);

        imageView.setOnClickListener(v -> onCoverClick(imageView, v));

        // These fields are declared further down, and they must be found here before
        // `setResolution` and `setFrameRate` below call `setSelected` on them.
        resolution0Text = liveView.findViewById(R.id.tv_resolution0);
        resolution1Text = liveView.findViewById(R.id.tv_resolution1);
        resolution2Text = liveView.findViewById(R.id.tv_resolution2);
        frameRate0Text = liveView.findViewById(R.id.tv_frame_rate0);
        frameRate1Text = liveView.findViewById(R.id.tv_frame_rate1);
        frameRate2Text = liveView.findViewById(R.id.tv_frame_rate2);

        // 直播分辨率
        resolution0Text.setOnClickListener(this::onResolution0Click);
        resolution1Text.setOnClickListener(this::onResolution1Click);
        resolution2Text.setOnClickListener(this::onResolution2Click);

        // 直播帧率
        frameRate0Text.setOnClickListener(this::onFrameRate15Click);
        frameRate1Text.setOnClickListener(this::onFrameRate25Click);
        frameRate2Text.setOnClickListener(this::onFrameRate30Click);

        // Copies the pending resolution and frame rate into `liveConfig` and highlights the
        // matching options.
        setResolution(RtmpLiveManager.pendingConfig.resolution);
        setFrameRate(RtmpLiveManager.pendingConfig.frameRate);

        SwitchCompat voiceSwitch = liveView.findViewById(R.id.switch_voice);
        // The assignment expression both stores the pending value in `liveConfig` and checks the
        // switch. The listener is attached afterwards, so restoring the state does not go through
        // `onVoiceChecked`.
        voiceSwitch.setChecked(liveConfig.voiceEnabled = RtmpLiveManager.pendingConfig.voiceEnabled);
        voiceSwitch.setOnCheckedChangeListener(this::onVoiceChecked);

        SwitchCompat shoppingSwitch = liveView.findViewById(R.id.switch_shopping);
        shoppingSwitch.setChecked(liveConfig.shoppingEnabled = RtmpLiveManager.pendingConfig.shoppingEnabled);
        shoppingSwitch.setOnCheckedChangeListener(this::onShoppingChecked);

        // Must be assigned before `refreshOpenLiveButton`, which dereferences it.
        openLiveButton = liveView.findViewById(R.id.tv_open_live);
        refreshOpenLiveButton();
        liveView.findViewById(R.id.tv_open_live)
                .setOnClickListener(this::onOpenLiveClick);

        liveView.findViewById(R.id.tv_live_push_helper)
                .setOnClickListener(this::onPushHelperClick);
    }

    private void onOpenLiveClick(View v) {
        toggleLive();
    }

    private void onFrameRate25Click(View v) {
        setFrameRate(25);
    }

    private void onAccountClick(View v) {
        login();
    }

    private void onCoverClick(ImageView imageView, View v) {
        ImagePickerHelper.pickSingleJpegImage(activity, list -> onCoverSelected(imageView, list));
    }

    private void onCoverSelected(ImageView imageView, ArrayList<ImageItem> list) {
        // An empty list, such as a cancelled pick, leaves the cover, the flag and the image
        // unchanged.
        if (list.size() > 0) {
            // The path is replaced before the size check, so an oversized pick still overwrites
            // the old path. For example, a 3 MiB file gives 3145728 > 2097152: the flag is set,
            // the old preview stays, and starting is blocked until a smaller image is picked.
            coverPath = list.get(0).path;
            long fileSize = FileUtils.getFileLength(coverPath);
            if (fileSize > 2L * 1024 * 1024) {
                ToastUtils.showToast(activity, "图片过大，请选择2M以下图片");
                imageTooLarge = true;
                return;
            }
            imageTooLarge = false;
            ImageLoader.loadImage(imageView, coverPath);
        }
    }

    private void onPushHelperClick(View v) {
        WebViewActivity.start(activity, "", LiveTelecastItemBean.getLivePushHelperUrl("1001"));
    }

    private void onPushStarted() {

    }

    private TextView resolution0Text;
    private TextView resolution1Text;
    private TextView resolution2Text;
    private TextView frameRate0Text;
    private TextView frameRate1Text;
    private TextView frameRate2Text;
    private TextView openLiveButton;

    private void onResolution0Click(View v) {
        setResolution(0);
    }

    private void onResolution1Click(View v) {
        setResolution(1);
    }

    private void onResolution2Click(View v) {
        setResolution(2);
    }

    private void onFrameRate15Click(View v) {
        setFrameRate(15);
    }

    private void onFrameRate30Click(View v) {
        setFrameRate(30);
    }

    private void onVoiceChecked(CompoundButton buttonView, boolean isChecked) {
        liveConfig.voiceEnabled = isChecked;
    }

    private void onShoppingChecked(CompoundButton buttonView, boolean isChecked) {
        liveConfig.shoppingEnabled = isChecked;
    }

    private void toggleLive() {
        // The selected state comes from `refreshOpenLiveButton`, so this branch follows
        // `RtmpLiveManager`'s push state rather than a local flag.
        if (openLiveButton.isSelected()) {
            stopLive();
        } else {
            getOpenUrl();
        }
    }

    /**
     * Ids 0 to 2 map to the three options. Any other id is still stored as given, but the middle
     * option is highlighted; for example, 5 is stored while `resolution1Text` shows as selected.
     */
    private void setResolution(int resolutionId) {
        liveConfig.resolution = resolutionId;
        clearResolutionSelection();
        TextView selectedText = resolution1Text;
        switch (resolutionId) {
            case 0:
                selectedText = resolution0Text;
                break;
            case 1:
                selectedText = resolution1Text;
                break;
            case 2:
                selectedText = resolution2Text;
                break;
        }
        selectedText.setSelected(true);
    }

    /**
     * The argument is the frame rate itself (15, 25 or 30), not an index. Any other value is
     * stored, but the 25 option is highlighted.
     */
    private void setFrameRate(int frameRateId) {
        liveConfig.frameRate = frameRateId;
        clearFrameRateSelection();
        TextView selectedText = frameRate1Text;
        switch (frameRateId) {
            case 15:
                selectedText = frameRate0Text;
                break;
            case 25:
                selectedText = frameRate1Text;
                break;
            case 30:
                selectedText = frameRate2Text;
                break;
        }
        selectedText.setSelected(true);
    }

    private void clearResolutionSelection() {
        resolution0Text.setSelected(false);
        resolution1Text.setSelected(false);
        resolution2Text.setSelected(false);
    }

    private void clearFrameRateSelection() {
        frameRate0Text.setSelected(false);
        frameRate1Text.setSelected(false);
        frameRate2Text.setSelected(false);
    }

    /**
     * Called at init and after a stop; the start path does not call it, so the button changes only
     * once `RtmpLiveManager` reports pushing on a later refresh.
     */
    private void refreshOpenLiveButton() {
        if (RtmpLiveManager.getInstance().isPushing(liveConfig.platformId)) {
            openLiveButton.setSelected(true);
            openLiveButton.setText("结束推流");
        } else {
            openLiveButton.setSelected(false);
            openLiveButton.setText("开始推流");
        }
    }

    /**
     * Without a usable Kwai app, the user gets a toast and no request is sent. Otherwise the
     * result arrives asynchronously in `loginCallback`.
     */
    public void login() {
        if (!com.kwai.auth.KwaiAuthAPI.getInstance().validateApp()) {
            ToastUtils.showToast(activity, "请安装快手app再使用");
            return;
        }
        com.kwai.auth.login.kwailogin.KwaiAuthRequest.Builder requestBuilder = new com.kwai.auth.login.kwailogin.KwaiAuthRequest.Builder();
        requestBuilder.setState("1234");
        requestBuilder.setAuthMode("code");
        requestBuilder.setLoginType(1);
        requestBuilder.setPlatformArray(new String[]{
                "kwai_app",
                "nebula_app"
        });
        com.kwai.auth.login.kwailogin.KwaiAuthRequest loginRequest = requestBuilder.build();
        com.kwai.auth.KwaiAuthAPI.getInstance().sendRequest(activity,
                loginRequest,
                loginCallback
        );
    }

    /**
     * Both outcomes stop the platform locally and refresh the button, so the button returns to the
     * start state even when the remote stop fails or no stream name is known.
     */
    private void stopLive() {
        KuaishouApi.stopPush(new KuaishouApi.PushCallback() {
            @Override
            public void onSuccess(String rtmpUrl) {
                RtmpLiveManager.getInstance().stopPlatform("1001");
                refreshOpenLiveButton();
            }

            @Override
            public void onError(int code) {
                RtmpLiveManager.getInstance().stopPlatform("1001");
                refreshOpenLiveButton();
            }
        });
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns: oversized
     * cover, missing cover, missing token, then empty title.
     */
    private void getOpenUrl() {
        if (imageTooLarge) {
            ToastUtils.showToast(activity, "图片过大，请选择2M以下图片");
            return;
        }

        if (TextUtils.isEmpty(coverPath)) {
            ToastUtils.showToast(activity, "请选择直播封面");
            return;
        }

        String token = FaceParamsPrefs.getString("ks_token", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast(activity, "请绑定用户");
            // Only the label changes; the user still has to tap it to start the login.
            accountText.setText("绑定用户");
            return;
        }
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(activity, "请输入直播标题");
            titleEdit.requestFocus();
            return;
        }

        LogUtil.logErrorWithTag("kslive", "data.isShopping : " + liveConfig.shoppingEnabled);
        KuaishouApi.startPush(coverPath, title, liveConfig.shoppingEnabled, new KuaishouApi.PushCallback() {
            @Override
            public void onSuccess(String rtmpUrl) {
                onPushStarted();
                if (listener != null) {
                    // `rtmpUrl` is written only when a listener exists, and the listener then
                    // receives this same `liveConfig` instance.
                    liveConfig.rtmpUrl = rtmpUrl;
                    listener.onTelecastSelected(liveConfig);
                }
            }

            @Override
            public void onError(int code) {
                // Each known API result code gets its own toast. The -1 from a network failure or
                // empty body falls through to the generic message.
                if (code == 400014) {
                    ToastUtils.showToast(activity, "非法的直播封面 " + code);
                } else if (code == 400006) {
                    ToastUtils.showToast(activity, "无直播权限，请先开通快手直播权限 " + code);
                } else if (code == 400008) {
                    ToastUtils.showToast(activity, "无电商直播权限，请先开通快手电商直播权限 " + code);
                } else if (code == 100200108 || code == 100200110 || code == 100200113) {
                    accountText.setText("");
                    ToastUtils.showToast(activity, "用户授权过期，请重新登录 " + code);
                } else {
                    ToastUtils.showToast(activity, "获取直播数据失败 " + code);
                }
            }
        });
    }
}
