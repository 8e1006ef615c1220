/*
 * Edits the user's profile: nickname, gender, WeChat and Douyin IDs and QR codes, avatar,
 * signature and team-join choice. Static fields act as a working copy shared with the signature
 * and avatar screens, and isChange records edits made through uploads or those screens. onCreate
 * fetches the profile from the server, caches it and fills the form, falling back to the cached
 * copy on error. Image pickers upload the chosen file and keep the returned URL; WeChat QR codes
 * are decoded locally and Douyin ones are checked by Baidu OCR. Save sends everything as a
 * UserInfoUpdate, and back compares the form with the cached profile before allowing exit.
 */
package com.elbetra.assistants.ui.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserInfoUpdate;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.mine.MeModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityEditMyInfoBinding;
import com.zxing.encoding.QrCodeUtils;

import java.io.File;

import retrofit2.Call;

/**
 * 我的信息
 */
public class MyUserInfoActivity extends BaseActivity {
    public static final int REQUEST_CODE_UPLOAD_QRCODE = 111;

    /**
     * 0=我的信息 1=我的团队
     */
    private static int sType;

    /**
     * These statics persist across activity instances and are read by EditUserSignatureActivity
     * and LookAvatarActivity; initData overwrites them from the loaded profile.
     */
    public static String avatarUrl = "";
    public static String wechatQrcodeUrl = "";
    public static String douYinQrcodeUrl = "";
    public static String signature = "";
    /**
     * Set by successful uploads and by signature edits, reset in onCreate, and read when leaving
     * to decide whether to ask for confirmation.
     */
    public static boolean isChange = false;
    private ActivityEditMyInfoBinding bind;
    /**
     * Holds 1 or 0 and is kept in step with the team toggles by showHint2; sent on save and
     * compared on back.
     */
    private int joinApply;

    public static void start(Activity context) {
        start(context, 0);
    }

    /**
     * The type is stored in a static before the login check, so it is still set when the new
     * instance reads it in loadUserInfo; 1 titles the screen as team settings.
     */
    public static void start(Activity context, int type) {
        sType = type;
        HomeModel.checkLogin(context, () -> context.startActivity(new Intent(context, MyUserInfoActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityEditMyInfoBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Cleared here so a flag left over from an earlier visit does not trigger the
        // unsaved-changes prompt.
        isChange = false;
        loadUserInfo();
        initListener();
        // Requests the Baidu OCR access token from the bundled license asset; success needs no
        // action and errors are only logged. onDyQrcode relies on this token for recognition.
        initBaidu();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    private void initBaidu() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
            }

            @Override
            public void onError(OCRError ocrError) {
                Log.e("lmapp", "initBaiDuAccessToken " + ocrError.toString());
            }
        }, "aip_baidu.license", getApplicationContext());
    }

    /**
     * Called from both the success and error paths of loadUserInfo, so the form is always filled
     * from UserInfo.getUserInfo(), fresh or cached.
     */
    public void initData() {
        UserInfo userInfo = UserInfo.getUserInfo();
        bind.etName.setText(userInfo.getNickName());
        bind.etWechatNo.setText(userInfo.getWechatNo());
        bind.etDouyinNo.setText(userInfo.getDouyinNo());
        signature = userInfo.getSignature();
        avatarUrl = userInfo.getPicUrl();
        wechatQrcodeUrl = userInfo.getWechatAvatarUrl();
        douYinQrcodeUrl = userInfo.getDouyinAvatarUrl();
        bind.tvSignature.setText(signature);
        // Both boxes are cleared first; if the profile is neither man nor woman, both stay
        // unselected and getGender returns "0".
        bind.llCbMan.setSelected(false);
        bind.llCbWoman.setSelected(false);
        if (userInfo.isMan()) {
            bind.llCbMan.setSelected(true);
        } else if (userInfo.isWoMan()) {
            bind.llCbWoman.setSelected(true);
        }
        GlideUtils.load(bind.ivAvatar, avatarUrl, R.mipmap.logo);
        changeQrcodeState();

        //是否加入团队
        showHint2(userInfo.isJoinApply());
    }

    private void changeQrcodeState() {
        // An empty URL shows "未上传" and any other value shows "已上传".
        bind.tvWechatQrcodeState.setText(wechatQrcodeUrl.isEmpty() ? "未上传": "已上传");
        bind.tvDyQrcodeState.setText(douYinQrcodeUrl.isEmpty() ? "未上传" : "已上传");
    }

    private void loadUserInfo() {
        if (sType == 1) {
            bind.commTitleView.setTitle("我的团队设置");
        } else {
            bind.commTitleView.setTitle("我的信息");
        }

        MeModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserInfo data) {
                // Updates the in-memory profile and persists it as JSON, so the back-press
                // comparison uses the server's values.
                UserInfo.updateUserInfo(data);
                UserInfo.saveUserInfo(GsonUtils.toJson(data));
                initData();
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserInfo>> call) {
                super.onErr(code, msg, call);
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the statics on every resume so a signature saved in EditUserSignatureActivity
        // or a QR code changed elsewhere shows on return.
        bind.tvSignature.setText(signature);
        changeQrcodeState();
    }

    private void initListener() {
        initTitleClick(bind.commTitleView);
        //修改头像
        bind.ivAvatar.setOnClickListener(v -> {
            // Tapping the avatar opens the picker when no avatar exists; otherwise it opens the
            // full-size view.
            if (TextUtils.isEmpty(avatarUrl)) {
                onSetAvatar();
                return;
            }
            LookAvatarActivity.start(mAct);
        });
        bind.ivSetAvatar.setOnClickListener(v -> onSetAvatar());
        //微信二维码
        bind.flWechatQrcode.setOnClickListener(v -> {
            // An existing QR code opens UpdateQrCodeActivity, with type 0 for WeChat and 1 for
            // Douyin below.
            if (TextUtils.isEmpty(wechatQrcodeUrl)) {
                onSetWechatQrcode();
                return;
            }
            UpdateQrCodeActivity.start(mAct, 0);
        });
        //抖音二维码
        bind.flDyQrcode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(douYinQrcodeUrl)) {
                onDyQrcode();
                return;
            }
            UpdateQrCodeActivity.start(mAct, 1);
        });

        bind.llCbMan.setOnClickListener(v -> {
            // Toggles this box and deselects the other when it becomes selected, so at most one
            // gender is chosen and both may be off.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                bind.llCbWoman.setSelected(false);
            }
        });
        bind.llCbWoman.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                bind.llCbMan.setSelected(false);
            }
        });

        bind.llTeamSel.setOnClickListener(v -> showHint2(true));
        bind.llTeamNor.setOnClickListener(v -> showHint2(false));

        //修改签名
        bind.tvSignature.setOnClickListener(v -> EditUserSignatureActivity.start(mAct));

        bind.tvSave.setOnClickListener(v -> onSave());
    }

    /**
     * Keeps the two team options mutually exclusive and joinApply in step: true gives 1 and shows
     * the hint, false gives 0 and hides it.
     */
    private void showHint2(boolean isShow) {
        bind.llTeamSel.setSelected(isShow);
        bind.llTeamNor.setSelected(!isShow);
        bind.flHint2.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        joinApply = isShow ? 1 : 0;
    }

    /**
     * 上传抖音二维码
     */
    private void onDyQrcode() {
        //先识别二维码，再上传
        ImagePickerHelper.selectSingleAlbumForAvatar(this, 1, 1, false, true, path -> {
            // Every failure (no path, OCR error, exception, or no match) shows the same toast, so
            // the user cannot tell which one occurred.
            if (path == null || path.isEmpty()) {
                ToastUtils.show(mAct, "请选择正确的抖音二维码");
            } else {
                try {
                    // 通用文字识别参数设置
                    GeneralBasicParams param = new GeneralBasicParams();
                    param.setDetectDirection(true);
                    param.setImageFile(new File(path));
                    OCR.getInstance(getApplicationContext()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                        @Override
                        public void onResult(GeneralResult object) {
                            // Accepts the image only when the recognized text JSON contains "抖音";
                            // any image with that text passes.
                            if (object.getJsonRes().contains("抖音")) {
                                //上传抖音二维码
                                updateDouYinAvatar(path);
                            } else {
                                ToastUtils.show(mAct, "请选择正确的抖音二维码");
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            ToastUtils.show(mAct, "请选择正确的抖音二维码");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(mAct, "请选择正确的抖音二维码");
                }
            }
        });
    }

    /**
     * Uploads the file and, on success, stores the returned URL, marks the profile changed and
     * refreshes the label; on failure the old URL is kept.
     */
    private void updateDouYinAvatar(String path) {
        showLoadingDialog("正在上传");
        ApiWrapper.getInstance().uploadImage(new File(path), new BaseCallBack<UploadFileBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UploadFileBean data) {
                dismissLoadingDialog();
                isChange = true;
                douYinQrcodeUrl = data.url;
                changeQrcodeState();
                ToastUtils.show(mAct, "上传成功");
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                dismissLoadingDialog();
                ToastUtils.show(mAct, "上传失败");
            }
        });
    }

    private void onSetWechatQrcode() {
        ImagePickerHelper.selectSingleAlbumForAvatar(this, 1, 1, false, true, path -> {
            if (path == null || path.isEmpty()) {
                ToastUtils.show(mAct, "请选择正确的微信二维码");
            } else {
                // Decodes the QR code locally from the file; null means no code was found.
                String result = QrCodeUtils.parseQRCode(path);
                LogUtils.e("result " + result);
                if (result == null) {
                    ToastUtils.show(mAct, "请选择正确的微信二维码");
                    return;
                }
                if (result.startsWith("https://u.wechat.com") || result.startsWith("https://work.weixin")) {
                    //微信、企业微信
                    showLoadingDialog("正在上传");
                    ApiWrapper.getInstance().uploadImage(new File(path), new BaseCallBack<UploadFileBean>() {
                        @Override
                        protected void onOk(int code, @NonNull String msg, @NonNull UploadFileBean data) {
                            dismissLoadingDialog();
                            isChange = true;
                            wechatQrcodeUrl = data.url;
                            changeQrcodeState();
                            ToastUtils.show(mAct, "上传成功");
                        }

                        @Override
                        protected void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                            dismissLoadingDialog();
                            ToastUtils.show(mAct, "上传失败");
                        }
                    });
                } else {
                    ToastUtils.show(mAct, "请选择正确的微信二维码");
                }
            }
        });
    }

    private void onSetAvatar() {
        ImagePickerHelper.selectSingleAlbumForAvatar(this, 1, 1, true, true, path -> {
            // An empty or null path, such as a cancelled pick, returns with no message.
            if (path == null || path.isEmpty()) {
                return;
            }
            showLoadingDialog("正在上传");
            ApiWrapper.getInstance().uploadImage(new File(path), new BaseCallBack<UploadFileBean>() {
                @Override
                protected void onOk(int code, @NonNull String msg, @NonNull UploadFileBean data) {
                    dismissLoadingDialog();
                    avatarUrl = data.url;
                    isChange = true;
                    // The new avatar is shown immediately, but it reaches the server only when
                    // Save is pressed.
                    GlideUtils.load(bind.ivAvatar, avatarUrl);
                    ToastUtils.show(mAct, "上传成功");
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                    dismissLoadingDialog();
                    ToastUtils.show(mAct, "上传失败");
                }
            });
        });
    }

    //0未填写 1男 2女
    private String getGender() {
        // Maps the selection to "1" for man and "2" for woman, with man checked first; "0" means
        // neither is chosen.
        String gender = "0";
        if (bind.llCbMan.isSelected()) {
            gender = "1";
        } else if (bind.llCbWoman.isSelected()) {
            gender = "2";
        }
        return gender;
    }

    private void onSave() {
        String name = bind.etName.getText().toString().trim();
        String wechatNo = bind.etWechatNo.getText().toString().trim();
        String dyNo = bind.etDouyinNo.getText().toString().trim();
        //不能为空
        if (TextUtils.isEmpty(wechatNo)) {
            ToastUtils.show(this, "请完善带星号的个人资料");
            return;
        }

        UserInfoUpdate update = new UserInfoUpdate();
        update.nickName = name;
        update.picUrl = avatarUrl;
        update.wechatNo = wechatNo;
        update.wechatAvatarUrl = wechatQrcodeUrl;
        update.douyinNo = dyNo;
        update.douyinAvatarUrl = douYinQrcodeUrl;
        update.signature = signature;
        update.gender = getGender();
        update.joinApply = joinApply;
        // Sends the whole working copy, including the statics changed on other screens. Only
        // success is handled here, closing the screen; on failure the screen stays open.
        ApiWrapper.getInstance().updateUser(update, new BaseCallBack<String>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull String data) {
                ToastUtils.show(mAct, "保存成功");
                finish();
            }
        });
    }

    @Override
    public void onTitleLeftClick() {
        // Trimmed field values are compared with the cached profile, so a nickname "A " against a
        // cached "A" does not count as a change.
        String name = bind.etName.getText().toString().trim();
        String wechatNo = bind.etWechatNo.getText().toString().trim();
        String dyNo = bind.etDouyinNo.getText().toString().trim();

        UserInfo userInfo = UserInfo.getUserInfo();
        if (!getGender().equals(userInfo.getGender())) {
            isChange = true;
        }
        if (!userInfo.getNickName().equals(name)) {
            isChange = true;
        }
        if (!userInfo.getWechatNo().equals(wechatNo)) {
            isChange = true;
        }
        if (!userInfo.getDouyinNo().equals(dyNo)) {
            isChange = true;
        }
        // Compares with the joinApply field of the cached profile, which initData used through
        // isJoinApply().
        if (joinApply != userInfo.joinApply) {
            isChange = true;
        }

        if (isChange) {
            new CommDialog(mAct, "温馨提示", "您的资料尚未保存，确定返回？").setDialogOkListener(o -> {
                // The super call inside the lambda reaches BaseActivity's handler, not this
                // override, so confirming does not prompt again.
                super.onTitleLeftClick();
            }).show();
        } else {
            super.onTitleLeftClick();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Routes the back key through onTitleLeftClick and consumes it, so hardware back gets the
        // same unsaved-changes check as the title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleLeftClick();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
