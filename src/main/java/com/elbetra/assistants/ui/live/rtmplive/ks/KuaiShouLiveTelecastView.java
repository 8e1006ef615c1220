/*
 * Builds a streaming-settings panel where the user signs in through KwaiAuthAPI, enters a title,
 * picks a cover image, resolution, frame rate, live type and voice, and then starts or stops a
 * push. All choices collect in a per-view LivePushData, seeded from RtmpRecordPushModel.pushData
 * and from SpUtils preference keys. Starting runs checkParams, then a PushHintDialog, then
 * KuaiShouModel.openLive; the returned URL goes into data and is handed to the IOpenLiveListener.
 * Stopping calls KuaiShouModel.stopPush and, on both success and error, destroys the
 * RtmpRecordPushModel entry for data.id. The button's selected state follows
 * RtmpRecordPushModel.checkId(data.id).
 */
package com.elbetra.assistants.ui.live.rtmplive.ks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.rtmplive.IOpenLiveListener;
import com.elbetra.assistants.ui.live.rtmplive.LivePushData;
import com.elbetra.assistants.ui.live.rtmplive.RtmpRecordPushModel;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.dramerix.elbetra.assistant.R;

public class KuaiShouLiveTelecastView extends FrameLayout {
    private final Activity mAct;
    /**
     * Settings sent to the listener. The id is fixed in initView, the selectors and voice switch
     * write their fields, and url is set only when openLive succeeds.
     */
    private final LivePushData data = new LivePushData();
    /**
     * True while the last picked image was over 2 MB. filePath still holds that oversized path, so
     * checkParams must test this flag before it tests filePath.
     */
    private boolean isImageErr = false;
    /**
     * Cover path. It starts from the ks_live_bg preference and is replaced by every non-empty
     * pick, including rejected oversized ones.
     */
    private String filePath;
    private TextView tvOpenLive;
    private TextView tvAccount;
    private EditText etLiveTitle;
    private TextView tvFrameRate0;
    private TextView tvFrameRate1;
    private TextView tvFrameRate2;

    private TextView tvResolution0;
    private TextView tvResolution1;
    private TextView tvResolution2;
    private TextView tvLiveType0;
    private TextView tvLiveType1;
    private TextView tvLiveType2;
    /**
     * Assigned only by the two-argument constructor. When it is null, a successful openLive
     * neither stores the URL nor starts a push.
     */
    private IOpenLiveListener listener;

    public KuaiShouLiveTelecastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        mAct = (Activity) context;
        initView(context);
    }

    public KuaiShouLiveTelecastView(@NonNull Context context) {
        this(context, null, 0);
    }

    public KuaiShouLiveTelecastView(@NonNull Context context, IOpenLiveListener l) {
        this(context, null, 0);
        // Assigned after initView has run, which is safe because the listener is read only inside
        // click callbacks.
        listener = l;
    }

    public KuaiShouLiveTelecastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void initView(Context context) {
        // Must be set first: updateBtnText, RtmpRecordPushModel lookups and the help URL all key
        // on this id.
        data.id = "1001";
        View view = LayoutInflater.from(context).inflate(R.layout.view_ks_live_push, this, true);
        tvAccount = view.findViewById(R.id.tv_account);
        etLiveTitle = view.findViewById(R.id.et_live_title_name);
        tvAccount.setText(SpUtils.getSp().getString("ks_user_name", ""));
        tvAccount.setOnClickListener(v -> appLogin());
        etLiveTitle.setText(SpUtils.getSp().getString("ks_live_title", ""));
        ImageView ivLiveBg = view.findViewById(R.id.iv_live_bg);
        filePath = SpUtils.getSp().getString("ks_live_bg", "");
        // The add-cover mipmap is the fallback shown when the stored path is empty.
        GlideUtils.load(ivLiveBg, filePath, R.mipmap.live_push_ks_add_bg);
        /*上传封面*/
        ivLiveBg.setOnClickListener(v -> ImagePickerHelper.selectSingleForKsBg(mAct, imgs -> {
            // An empty pick result keeps the previous path and error flag.
            if (imgs.size() <= 0) {
                return;
            }
            filePath = imgs.get(0).path;
            // The limit is 1024 * 1024 * 2 = 2,097,152 bytes. For a 3 MB file the toast shows and
            // the flag is set, but the preview keeps the old image.
            if (FileUtils.getFileLength(filePath) > 1024 * 1024 * 2) {
                ToastUtils.show(mAct, "图片过大，请选择2M以下图片");
                isImageErr = true;
                return;
            }
            isImageErr = false;
            GlideUtils.load(ivLiveBg, filePath);
        }));
        tvResolution0 = view.findViewById(R.id.tv_resolution0);
        tvResolution1 = view.findViewById(R.id.tv_resolution1);
        tvResolution2 = view.findViewById(R.id.tv_resolution2);

        tvFrameRate0 = view.findViewById(R.id.tv_frame_rate0);
        tvFrameRate1 = view.findViewById(R.id.tv_frame_rate1);
        tvFrameRate2 = view.findViewById(R.id.tv_frame_rate2);

        tvLiveType0 = view.findViewById(R.id.tv_live_type0);
        tvLiveType1 = view.findViewById(R.id.tv_live_type1);
        tvLiveType2 = view.findViewById(R.id.tv_live_type2);

        tvResolution0.setOnClickListener(v -> setResolution(0));
        tvResolution1.setOnClickListener(v -> setResolution(1));
        tvResolution2.setOnClickListener(v -> setResolution(2));

        // Frame-rate buttons pass frames per second, while the resolution and live-type buttons
        // pass option indexes.
        tvFrameRate0.setOnClickListener(v -> setFrameRate(24));
        tvFrameRate1.setOnClickListener(v -> setFrameRate(30));
        tvFrameRate2.setOnClickListener(v -> setFrameRate(60));

        tvLiveType0.setOnClickListener(v -> setLiveType(0));
        tvLiveType1.setOnClickListener(v -> setLiveType(1));
        tvLiveType2.setOnClickListener(v -> setLiveType(2));

        // Initial selections come from the shared RtmpRecordPushModel.pushData. Each setter also
        // copies its value into this view's data.
        setResolution(RtmpRecordPushModel.pushData.resolution);
        setFrameRate(RtmpRecordPushModel.pushData.frameRate);
        setLiveType(RtmpRecordPushModel.pushData.liveType);
        Switch aSwitch = view.findViewById(R.id.switch_voice);
        data.isVoice = RtmpRecordPushModel.pushData.isVoice;
        aSwitch.setChecked(data.isVoice);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> data.isVoice = isChecked);
        tvOpenLive = view.findViewById(R.id.tv_open_live);
        // Reflects a push that may already be active for this id when the view is built.
        updateBtnText();
        tvOpenLive.setOnClickListener(v -> onClickBtnLive());
        view.findViewById(R.id.tv_live_push_helper).setOnClickListener(v -> WebViewActivity.start(mAct, LivePushData.getLivePushHelperUrl(data.id)));
    }

    /**
     * The raw value is stored unchanged. Values other than 1 or 2 highlight option 0, so 5 is sent
     * as 5 but shown as the first option.
     */
    private void setLiveType(int liveType) {
        this.data.liveType = liveType;
        resetLiveType();
        switch (liveType) {
            case 1:
                tvLiveType1.setSelected(true);
                break;
            case 2:
                tvLiveType2.setSelected(true);
                break;
            default:
                tvLiveType0.setSelected(true);
                break;
        }
    }

    private void resetLiveType() {
        tvLiveType0.setSelected(false);
        tvLiveType1.setSelected(false);
        tvLiveType2.setSelected(false);
    }

    /**
     * The selected flag written here is what onClickBtnLive reads, so it must be refreshed after
     * every start or stop.
     */
    private void updateBtnText() {
        if (RtmpRecordPushModel.getInstance().checkId(data.id)) {
            tvOpenLive.setSelected(true);
            tvOpenLive.setText("结束推流");
        } else {
            tvOpenLive.setSelected(false);
            tvOpenLive.setText("开始推流");
        }
    }

    private void onClickBtnLive() {
        // Branches on the button's selected state rather than querying the model again.
        if (tvOpenLive.isSelected()) {
            onCloseLive();
        } else {
            checkParams();
        }
    }

    private void checkParams() {
        // Checks run in order: token, title, image-size flag, cover path. The first failure shows
        // a toast and stops. A missing token also clears the account label.
        if (TextUtils.isEmpty(SpUtils.getSp().getString("ks_token", ""))) {
            ToastUtils.show(mAct, "请授权登录获取推流地址");
            tvAccount.setText("");
            return;
        }
        String title = etLiveTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(mAct, "请输入直播标题");
            etLiveTitle.requestFocus();
        } else if (isImageErr) {
            ToastUtils.show(mAct, "图片过大，请选择2M以下图片");
        } else if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(mAct, "请选择直播封面");
        } else {
            // getOpenUrl runs only when the user confirms the dialog.
            new PushHintDialog(mAct).setDialogOkListener(o -> getOpenUrl()).show();
        }
    }

    private void onCloseLive() {
        // Both outcomes destroy the local push and refresh the button, so the UI returns to
        // "start" even if the remote stop fails.
        KuaiShouModel.stopPush(new KuaiShouModel.IGetOpenUrlInfoCallBack() {
            @Override
            public void onSuccess(String url) {
                RtmpRecordPushModel.getInstance().onDestroy(data.id);
                updateBtnText();
            }

            @Override
            public void onErr(int result) {
                RtmpRecordPushModel.getInstance().onDestroy(data.id);
                updateBtnText();
            }

            @Override
            public void onVerify(int code, String url) {

            }
        });
    }

    /**
     * Any rate other than 30 or 60 highlights the 24 button but keeps its own value; for example,
     * 25 is stored as 25 with 24 shown.
     */
    private void setFrameRate(int rote) {
        data.frameRate = rote;
        resetFrameRate();
        switch (rote) {
            case 30:
                tvFrameRate1.setSelected(true);
                break;
            case 60:
                tvFrameRate2.setSelected(true);
                break;
            default:
                tvFrameRate0.setSelected(true);
                break;
        }
    }

    private void resetFrameRate() {
        tvFrameRate0.setSelected(false);
        tvFrameRate1.setSelected(false);
        tvFrameRate2.setSelected(false);
    }

    /**
     * Values other than 0 or 2 highlight the middle option, so -1 shows option 1 while
     * data.resolution stays -1.
     */
    private void setResolution(int type) {
        data.resolution = type;
        resetResolution();
        switch (type) {
            case 0:
                tvResolution0.setSelected(true);
                break;
            case 2:
                tvResolution2.setSelected(true);
                break;
            default:
                tvResolution1.setSelected(true);
                break;
        }
    }

    private void resetResolution() {
        tvResolution0.setSelected(false);
        tvResolution1.setSelected(false);
        tvResolution2.setSelected(false);
    }

    private void getOpenUrl() {
        LogUtils.i("data.liveType : " + data.liveType);
        // The title is read again at request time, so edits made after checkParams are still sent.
        String title = etLiveTitle.getText().toString();
        /*开播*/
        KuaiShouModel.openLive(filePath, title, data.liveType, new KuaiShouModel.IGetOpenUrlInfoCallBack() {
            @Override
            public void onSuccess(String url) {
                dismiss();
                if (listener != null) {
                    data.url = url;
                    listener.startPush(data);
                }
            }

            @Override
            public void onErr(int result) {
                showErrToast(result);
            }

            @Override
            public void onVerify(int code, String url) {
                // A code of 0 with a non-empty URL opens that URL through ACTION_VIEW for the
                // verification step, and the user must start the push again afterwards. Any other
                // combination shows a rate-limit toast.
                if (code == 0 && !TextUtils.isEmpty(url)) {
                    LiveModel.showToast(mAct, "人脸识别拦截，验证成功后请重新开播");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityUtils.startActivity(intent);
                } else {
                    LiveModel.showToast(mAct, "操作频繁");
                }
            }
        });
    }

    /**
     * Maps known result codes to toasts, each with the code appended. The three 1002001xx codes
     * count as expired authorization and also clear the account label, so checkParams-style
     * prompts reappear. An unlisted code such as 400004 falls to the generic failure toast.
     */
    private void showErrToast(int result) {
        if (result == 400001) {
            ToastUtils.show(mAct, "参数错误 " + result);
        } else if (result == 400002) {
            ToastUtils.show(mAct, "api限速 " + result);
        } else if (result == 400003) {
            ToastUtils.show(mAct, "server错误 " + result);
        } else if (result == 400005) {
            ToastUtils.show(mAct, "流名不存在 " + result);
        } else if (result == 400006) {
            ToastUtils.show(mAct, "无直播权限，请先开通快手直播权限 " + result);
        } else if (result == 400008) {
            ToastUtils.show(mAct, "无电商直播权限，请先开通快手电商直播权限 " + result);
        } else if (result == 400009) {
            ToastUtils.show(mAct, "非法流名 " + result);
        } else if (result == 400013) {
            ToastUtils.show(mAct, "越权访问直播 " + result);
        } else if (result == 400014) {
            ToastUtils.show(mAct, "非法的直播封面 " + result);
        } else if (result == 400020) {
            ToastUtils.show(mAct, "账号命中风控（无法开播） " + result);
        } else if (result == 400021) {
            ToastUtils.show(mAct, "全局禁止开播 " + result);
        } else if (result == 400022) {
            ToastUtils.show(mAct, "区域禁止开播 " + result);
        } else if (result == 400023) {
            ToastUtils.show(mAct, "appId不能识别 " + result);
        } else if (result == 100200108
                || result == 100200110
                || result == 100200113) {
            tvAccount.setText("");
            ToastUtils.show(mAct, "用户授权过期，请重新登录 " + result);
        } else {
            ToastUtils.show(mAct, "获取直播数据失败 " + result);
        }
    }

    private void dismiss() {

    }

    /*****************************授权登录************************************
     * @描述: 通过KwaiAuthAPI发起登录请求
     */
    public void appLogin() {
        /*判断是否安装app*/
        boolean validateApp = KwaiAuthAPI.getInstance().validateApp();
        // Login is refused when KwaiAuthAPI reports that the required app is missing.
        if (!validateApp) {
            LiveModel.showToast(mAct, "请安装快手app再使用");
            return;
        }
        // Requests code-mode authorization with login type 1 across two platform identifiers; the
        // response code is passed to loginListener.
        KwaiAuthRequest request = new KwaiAuthRequest.Builder().setState("lm_app").setAuthMode("code").setLoginType(1).setPlatformArray(new String[]{"kwai_app", "nebula_app"}).build();
        /*快手授权登录*/
        KwaiAuthAPI.getInstance().sendRequest(mAct, request, loginListener);
    }

    /**
     * On success, the auth code is exchanged through KuaiShouModel.getUserInfo and the returned
     * user name is shown. Failure and cancel are only logged, so the label keeps its previous
     * text.
     */
    private final ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onSuccess(@NonNull InternalResponse response) {
            LogUtils.i("login onSuccess getCode " + response.getCode());
            // The label is updated inside the getUserInfo callback, not directly from the login
            // response.
            KuaiShouModel.getUserInfo(response.getCode(), dataBean -> tvAccount.setText(dataBean.user_info.name));
        }

        @Override
        public void onFailed(String state, int errCode, String errMsg) {
            LogUtils.i("login onFailed is canceled " + errMsg);
        }

        @Override
        public void onCancel() {
            LogUtils.i("login is canceled");
        }
    };
}
