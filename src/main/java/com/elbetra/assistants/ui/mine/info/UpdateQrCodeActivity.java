/*
 * Shows and edits one of two profile QR codes, selected by the "type" extra: 1 for the
 * Douyin-titled code, anything else for the other code. The image URLs live in static fields on
 * MyUserInfoActivity; this screen reads them when it opens, writes them on a successful upload and
 * marks isChange. The title's right button picks an image from the album and validates it: the
 * non-1 type is decoded as a QR code and its text prefix is checked, while type 1 is run through
 * OCR and must contain the keyword 抖音. Only a validated image is uploaded. Delete clears the
 * matching static URL and resends the whole profile built from UserInfo, closing the screen when
 * the request succeeds.
 */
package com.elbetra.assistants.ui.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserInfoUpdate;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityLookAvatarBinding;
import com.zxing.encoding.QrCodeUtils;

import java.io.File;

import retrofit2.Call;

public class UpdateQrCodeActivity extends BaseActivity {

    private ActivityLookAvatarBinding bind;
    /**
     * 1 selects the Douyin-titled code; any other value selects the other code. Set once from the
     * intent in onCreate.
     */
    private int type;

    public static void start(Activity context, int type) {
        context.startActivity(new Intent(context, UpdateQrCodeActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLookAvatarBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        initTitleClick(bind.commTitleView);

        // A missing extra gives 0, which takes the non-1 branch everywhere below.
        type = getIntent().getIntExtra("type", 0);

        bind.commTitleView.setTitle(type == 1 ? "抖音二维码" : "微信二维码");
        bind.commTitleView.setRightText("上传");

        bind.tvDelete.setOnClickListener(v -> {
            new CommDialog(mAct, "温馨提示", "确定删除当前二维码吗？删除后将不再展示", "确认删除")
                    .setDialogOkListener(t -> onDeleteQrcode())
                    .show();
        });

        // 显示图片
        GlideUtils.load(bind.ivImage, type == 1 ? MyUserInfoActivity.douYinQrcodeUrl : MyUserInfoActivity.wechatQrcodeUrl, R.mipmap.default_placeholder);
    }

    /**
     * The static URL is cleared first, so the update below sends an empty URL for this type and
     * the current URL for the other type.
     */
    private void onDeleteQrcode() {
        if (type == 1) {
            MyUserInfoActivity.douYinQrcodeUrl = "";
        } else {
            MyUserInfoActivity.wechatQrcodeUrl = "";
        }

        // The update is a full profile: nickname, avatar, numbers, signature and gender are copied
        // from UserInfo so they are resent unchanged alongside the two QR URLs.
        UserInfoUpdate update = new UserInfoUpdate();
        update.nickName = UserInfo.getUserInfo().getNickName();
        update.picUrl = UserInfo.getUserInfo().getPicUrl();

        update.wechatNo = UserInfo.getUserInfo().getWechatNo();
        update.wechatAvatarUrl = MyUserInfoActivity.wechatQrcodeUrl;

        update.douyinNo = UserInfo.getUserInfo().getDouyinNo();
        update.douyinAvatarUrl =MyUserInfoActivity.douYinQrcodeUrl;
        update.signature = UserInfo.getUserInfo().getSignature();
        update.gender = UserInfo.getUserInfo().getGender();

        // Only onOk is overridden here, and only the success path closes the screen.
        ApiWrapper.getInstance().updateUser(update, new BaseCallBack<String>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull String data) {
                finish();
            }
        });
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        // Dispatches on type, the same value that chose the title and the image shown.
        if (type == 1) {
            onDyQrcode();
        } else {
            onSetWechatQrcode();
        }
    }

    private void onSetWechatQrcode() {
        // Album picker call; it differs from onDyQrcode only in the fifth argument.
        ImagePickerHelper.selectSingleAlbumForAvatar(this, 1, 1, false, true
                , path -> {
                    // A null or empty path means no usable image was picked, so the user sees the
                    // invalid-code toast and nothing is uploaded.
                    if (path == null || path.isEmpty()) {
                        ToastUtils.show(mAct, "请选择正确的微信二维码");
                        return;
                    }
                    //解析二维码
                    String result = QrCodeUtils.parseQRCode(path);
                    Log.e("UpdateQrCode", "result : " + result);
                    if (result == null) {
                        ToastUtils.show(mAct, "请选择正确的微信二维码");
                        return;
                    }
                    // The decoded text must start with one of the two accepted URL prefixes; any
                    // other content, such as a plain-text QR code, is rejected with the same
                    // toast.
                    if (!result.startsWith("https://u.wechat.com") && !result.startsWith("https://work.weixin")) {
                        ToastUtils.show(mAct, "请选择正确的微信二维码");
                        return;

                    }

                    showLoadingDialog("正在上传");
                    ApiWrapper.getInstance().uploadImage(new File(path), new BaseCallBack<UploadFileBean>() {
                        @Override
                        protected void onOk(int code, @NonNull String msg, @NonNull UploadFileBean data) {
                            dismissLoadingDialog();
                            // The server-returned URL replaces the static field, and isChange
                            // flags the profile screen that something changed; the preview reloads
                            // from that URL.
                            MyUserInfoActivity.wechatQrcodeUrl = data.url;
                            MyUserInfoActivity.isChange = true;
                            GlideUtils.load(bind.ivImage, data.url, R.mipmap.logo_desk);
                            ToastUtils.show(mAct, "上传成功");
                        }

                        @Override
                        protected void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                            // On failure the static fields are left untouched, so the previously
                            // shown code stays in effect.
                            dismissLoadingDialog();
                            ToastUtils.show(mAct, "上传失败");
                        }
                    });

                });
    }

    private void onDyQrcode() {
        ImagePickerHelper.selectSingleAlbumForAvatar(this, 1, 1, false, false
                , path -> {
                    if (path == null || path.isEmpty()) {
                        ToastUtils.show(mAct, "请选择正确的抖音二维码");
                        return;
                    }
                    // The try covers building the params and starting recognition; errors during
                    // recognition arrive through onError instead.
                    try {
                        GeneralBasicParams param = new GeneralBasicParams();
                        param.setDetectDirection(true);
                        param.setImageFile(new File(path));
                        OCR.getInstance(getApplicationContext()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                            @Override
                            public void onResult(GeneralResult result) {
                                //判断是否包含抖音
                                String resultStr = result.getJsonRes();

                                if (resultStr.contains("抖音")) {
                                    updateDouYinAvatar(path);
                                } else {
                                    ToastUtils.show(mAct, "请选择正确的抖音二维码");
                                }

                            }

                            @Override
                            public void onError(OCRError error) {
                                // Recognition errors are reported with the same invalid-code toast
                                // used for a failed keyword check.
                                ToastUtils.show(mAct, "请选择正确的抖音二维码");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mAct, "请选择正确的抖音二维码");
                    }


                });
    }

    /**
     * Reached only after the OCR keyword check passes; it mirrors the other upload but writes
     * douYinQrcodeUrl.
     */
    private void updateDouYinAvatar(String path) {
        showLoadingDialog("正在上传");
        ApiWrapper.getInstance().uploadImage(new File(path), new BaseCallBack<UploadFileBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UploadFileBean data) {
                dismissLoadingDialog();
                MyUserInfoActivity.douYinQrcodeUrl = data.url;
                MyUserInfoActivity.isChange = true;
                // The preview is reloaded from the URL the server returned, with the logo as
                // placeholder.
                GlideUtils.load(bind.ivImage, data.url, R.mipmap.logo_desk);
                ToastUtils.show(mAct, "上传成功");
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                // The loading dialog is dismissed on failure as well, and douYinQrcodeUrl keeps
                // its old value.
                dismissLoadingDialog();
                ToastUtils.show(mAct, "上传失败");
            }
        });
    }


}
