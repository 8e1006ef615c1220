/*
 * A FrameLayout panel that lets the user authorize a Douyin account, choose resolution, frame rate
 * and voice settings, and start or stop a push. Construction inflates the layout, copies the
 * current selections from the shared RtmpRecordPushModel.pushData, and sets the login area from
 * the stored "dy_name" and "dy_avatar" preferences. Starting runs checkParams, then
 * PushHintDialog, then getOpenUrl, which hands the filled LivePushData to the IOpenLiveListener.
 * Stopping calls stopPush and then RtmpRecordPushModel.onDestroy. The push button's label and
 * selected state follow RtmpRecordPushModel.checkId(data.id), so updateBtnText is called again
 * after each start or stop.
 */
package com.elbetra.assistants.ui.live.rtmplive.dy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.DouYinModel;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.rtmplive.IOpenLiveListener;
import com.elbetra.assistants.ui.live.rtmplive.LivePushData;
import com.elbetra.assistants.ui.live.rtmplive.RtmpRecordPushModel;
import com.elbetra.assistants.ui.live.rtmplive.ks.PushHintDialog;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ViewDyLivePushBinding;

public class DyLivePushView extends FrameLayout {

    private final Activity mAct;
    private ViewDyLivePushBinding bind;
    private IOpenLiveListener listener;

    private final LivePushData data = new LivePushData();

    public DyLivePushView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means the view can only be created with an Activity context; any other Context
        // throws ClassCastException here.
        mAct = (Activity)context;
        initView(context);
    }

    public DyLivePushView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * The listener is assigned only after this(...) and initView have run. The other constructors
     * never set it, so a URL fetched in getOpenUrl is dropped for views built without a listener.
     */
    public DyLivePushView(@NonNull Context context, IOpenLiveListener listener) {
        this(context, null, 0);
        this.listener = listener;
    }

    public DyLivePushView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void initView(Context context) {
        // updateBtnText passes this id to RtmpRecordPushModel.checkId to decide whether this
        // panel's push is the active one.
        data.id = "1000";
        bind = ViewDyLivePushBinding.inflate(LayoutInflater.from(context), this, true);
        bind.tvResolution0.setOnClickListener(v -> setResolution(0));
        bind.tvResolution1.setOnClickListener(v -> setResolution(1));
        bind.tvResolution2.setOnClickListener(v -> setResolution(2));
        bind.tvFrameRate0.setOnClickListener(v -> setFrameRate(24));
        bind.tvFrameRate1.setOnClickListener(v -> setFrameRate(30));
        bind.tvFrameRate2.setOnClickListener(v -> setFrameRate(60));

        // Out-of-range stored values still highlight the fallback button, but data keeps the raw
        // value. For example, a stored frameRate of 25 selects tvFrameRate0 while data.frameRate
        // stays 25.
        setResolution(RtmpRecordPushModel.pushData.resolution);
        setFrameRate(RtmpRecordPushModel.pushData.frameRate);

        data.isVoice = RtmpRecordPushModel.pushData.isVoice;
        bind.switchVoice.setChecked(data.isVoice);
        // Later toggles only update the local data copy, not RtmpRecordPushModel.pushData.
        bind.switchVoice.setOnCheckedChangeListener((buttonView, isChecked) -> data.isVoice = isChecked);
        updateBtnText();
        bind.tvOpenLive.setOnClickListener(v -> onClickBtnLive());
        // checkLogin must run before tvLogin is clicked, because appLogin reads tvLogin's selected
        // state as the logged-in flag.
        checkLogin();
        bind.tvLogin.setOnClickListener(v -> appLogin());
    }

    /**
     * 更新按钮文本
     */
    private void updateBtnText() {
        // The selected state set here is also the start/stop flag that onClickBtnLive reads.
        if (RtmpRecordPushModel.getInstance().checkId(data.id)) {
            bind.tvOpenLive.setSelected(true);
            bind.tvOpenLive.setText("结束推流");
        } else {
            bind.tvOpenLive.setSelected(false);
            bind.tvOpenLive.setText("开始推流");
        }
    }

    /**
     * 开始或停止推流
     */
    private void onClickBtnLive() {
        // A selected button means a push is active, so the click stops it; otherwise the click
        // starts the start checks.
        if (bind.tvOpenLive.isSelected()) {
            onCloseLive();
        } else {
            checkParams();
        }
    }

    private void checkParams() {
        // Only the stored nickname is checked here. Whether the SDK is authorized was already used
        // by checkLogin to enable or disable the button.
        String name = SpUtils.getSp().getString("dy_name", "");
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mAct, "请绑定用户");
            return;
        }
        // The push URL is requested only after the user confirms the hint dialog.
        new PushHintDialog(mAct)
                .setDialogOkListener(o -> getOpenUrl())
                .show();
    }

    private void onCloseLive() {
        // Both callbacks do the same thing, so local teardown and the label refresh happen whether
        // the remote stop succeeds or fails.
        LoginManager.getInstance().getDouYinModel().stopPush(new DouYinModel.IDyPushListener() {
            @Override
            public void onSuccess(String url) {
                RtmpRecordPushModel.getInstance().onDestroy("1001");
                updateBtnText();
            }

            @Override
            public void onErr(int code, String msg) {
                RtmpRecordPushModel.getInstance().onDestroy("1001");
                updateBtnText();
            }
        });
    }

    /**
     * 选择帧率
     *
     * @param rote 帧率
     */
    private void setFrameRate(int rote) {
        data.frameRate = rote;
        resetFrameRate();
        // 24 and any unlisted rate fall through to the first button. For example, setFrameRate(45)
        // stores 45 but highlights tvFrameRate0.
        switch (rote) {
            case 30:
                bind.tvFrameRate1.setSelected(true);
                break;
            case 60:
                bind.tvFrameRate2.setSelected(true);
                break;
            case 24:
            default:
                bind.tvFrameRate0.setSelected(true);
                break;
        }
    }

    /**
     * All three are cleared before one is selected, so at most one frame-rate option stays
     * highlighted.
     */
    private void resetFrameRate() {
        bind.tvFrameRate0.setSelected(false);
        bind.tvFrameRate1.setSelected(false);
        bind.tvFrameRate2.setSelected(false);
    }

    /**
     * 选择分辨率
     *
     * @param rote 参数
     */
    private void setResolution(int rote) {
        data.resolution = rote;
        resetResolution();
        // Resolution 1 and any unlisted value select the middle button. For example,
        // setResolution(5) stores 5 and highlights tvResolution1.
        switch (rote) {
            case 0:
                bind.tvResolution0.setSelected(true);
                break;
            case 2:
                bind.tvResolution2.setSelected(true);
                break;
            case 1:
            default:
                bind.tvResolution1.setSelected(true);
                break;
        }
    }

    private void resetResolution() {
        bind.tvResolution0.setSelected(false);
        bind.tvResolution1.setSelected(false);
        bind.tvResolution2.setSelected(false);
    }

    /**
     * 获取推流地址
     */
    private void getOpenUrl() {
        LoginManager.getInstance().getDouYinModel().getPushUrl(new DouYinModel.IDyPushListener() {
            @Override
            public void onSuccess(String url) {
                // The URL is written into data only when a listener exists. The listener receives
                // the same LivePushData instance that this view keeps editing.
                if (listener != null) {
                    data.url = url;
                    listener.startPush(data);
                }
            }

            @Override
            public void onErr(int code, String msg) {
                // The toast shows the server message followed by the numeric code.
                ToastUtils.show(mAct, "获取失败 "+msg+"："+code);
            }
        });
    }

    private void checkLogin() {
        String name = SpUtils.getSp().getString("dy_name");
        LogUtils.e("checkLogin "+name);
        // The logged-in layout needs both SDK authorization and a non-empty stored nickname.
        // Either one missing shows the logged-out layout and disables the push button.
        if (DouyinBroadcastApi.isAuthorized() && !TextUtils.isEmpty(name)) {
            bind.tvLogin.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.color_0fff4f5a));
            bind.tvLogin.setSelected(true);
            bind.tvLogin.setText("退出账号");
            // Alpha and enabled state change together, so the button looks dimmed whenever it
            // cannot be clicked.
            bind.tvOpenLive.setAlpha(1f);
            bind.tvOpenLive.setEnabled(true);
            bind.llAccount.setVisibility(View.VISIBLE);
            bind.tvAccount.setText(name);
            String avatar = SpUtils.getSp().getString("dy_avatar");
            GlideUtils.loadCircle(bind.ivAvatar, avatar, com.dramerix.elbetra.assistant.R.mipmap.default_avatar);
        } else {
            bind.tvLogin.getDelegate().setBackgroundColor(ColorUtils.themeColor);
            bind.tvLogin.setSelected(false);
            bind.tvLogin.setText("授权登录");
            bind.tvOpenLive.setAlpha(0.4f);
            bind.tvOpenLive.setEnabled(false);
            bind.llAccount.setVisibility(View.GONE);
        }
    }

    public void appLogin() {
        // Nothing past this check runs unless validateApp returns true, including logging out.
        boolean validateApp = LoginManager.getInstance().getDouYinModel().validateApp();
        LogUtils.e("111111 "+validateApp);
        if (!validateApp) {
            LiveModel.showToast(mAct, "请安抖音app再使用");
            return;
        }
        LogUtils.e("2222 "+validateApp);
        // Selected means checkLogin last showed the logged-in layout, so this click logs out. The
        // stored name and avatar are cleared first so checkLogin then finds an empty name.
        if (bind.tvLogin.isSelected()) {
            SpUtils.getSp().put("dy_name", "");
            SpUtils.getSp().put("dy_avatar", "");
            LoginManager.getInstance().getDouYinModel().quitLogin();
            checkLogin();
        } else {
            LogUtils.e("333 ");
            // The callback parameter named data shadows the LivePushData field inside this
            // anonymous class.
            LoginManager.getInstance().getDouYinModel().onLiveLogin(mAct, new ICallBack<AccountInfoResp>() {
                @Override
                public void onOk(AccountInfoResp data) {
                    // Storing the nickname and avatar before checkLogin lets it show the account
                    // and enable pushing in the same pass.
                    SpUtils.getSp().put("dy_name", data.nickName);
                    SpUtils.getSp().put("dy_avatar", data.avatarThumb);
                    checkLogin();
                }

                @Override
                public void onErr(int code, String msg) {
                    // A failed login clears any previously stored account, so the panel always
                    // falls back to the logged-out layout before the error toast.
                    SpUtils.getSp().put("dy_name", "");
                    SpUtils.getSp().put("dy_avatar", "");
                    checkLogin();
                    LiveModel.showToast(mAct, msg+":"+code);
                }
            });
        }
    }
}
