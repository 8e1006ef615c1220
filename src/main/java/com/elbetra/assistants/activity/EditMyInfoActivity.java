/*
 * Lets the signed-in user change their avatar, nickname and WeChat ID, each through a server
 * update call. Every update sends all three values at once from the fields nickName, avatarUrl and
 * wechatNo, so those fields carry the last known values between edits. initData seeds the nickname
 * and avatar from the stored UserInfo, while wechatNo stays null until it is set on this screen.
 * An avatar change first uploads the picked image, then sends the returned URL in the same update
 * call. A success posts an UpdateMemberEvent, and a non-zero result code logs the user out and
 * closes the screen.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.bean.UploadImageBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.bean.UserInfoUpdate;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.dialog.input.EditTextDialog;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected by ButterKnife in onCreate, so they are null before that call and after
 * unbind.
 */
public class EditMyInfoActivity extends BaseActivity {
    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.img_select_avatar)
    YLCircleImageView imgSelectAvatar;
    @BindView(R.id.imgSelectAvatarLayout)
    LinearLayout imgSelectAvatarLayout;
    @BindView(R.id.userNickName)
    TextView userNickName;
    @BindView(R.id.userWechatNo)
    TextView userWechatNo;

    /**
     * Last values sent, or to be sent, to updateUser; any left unset goes out as null in the next
     * update.
     */
    private String nickName;
    private String avatarUrl;
    private String wechatNo;


    /**
     * Uploads only the first picked path, and does nothing for a null list or a null first path.
     * The loading indicator is shown once here and closed only after the chained updateUser call,
     * or on an upload failure.
     */
    private void uploadAvatar(ArrayList<String> imagePaths){
        if(imagePaths != null){
            String imagePath = imagePaths.get(0);
            if(imagePath != null ){
                showLoading("正在上传");
                ApiWrapper.getInstance().uploadImage(new File(imagePath), new ApiWrapper.CallbackListener<ConmdBean<UploadImageBean>>() {
                    @Override
                    public void onFinish(ConmdBean<UploadImageBean> conmdBean) {

                        // A result code of 0 means success, and every other code goes through
                        // logoutAndFinish, which ends this screen.
                        if(conmdBean != null){
                            if(conmdBean.getCode() == 0){
                                UploadImageBean imageBean = conmdBean.getData();
                                if(imageBean != null){
                                    String url = imageBean.url;
                                    // The URL is stored before the update call so that the update
                                    // carries it, and it stays in avatarUrl even if the update
                                    // then fails.
                                    avatarUrl = url;
                                    LogUtil.logInfo("BS__"+url);
                                    // Sends the current nickname and WeChat ID with the new
                                    // avatar, because updateUser takes all three together.
                                    UserInfoUpdate userInfoUpdate = new UserInfoUpdate(nickName,avatarUrl,wechatNo);
                                    ApiWrapper.getInstance().updateUser(userInfoUpdate, new ApiWrapper.CallbackListener<ConmdBean>() {
                                        @Override
                                        public void onFinish(ConmdBean conmdBean) {
                                            if(conmdBean != null){
                                                if(conmdBean.getCode() == 0){
                                                    dismissLoading();
                                                    ToastUtils.showToast(EditMyInfoActivity.this,"设置成功");
                                                    // The new image is shown only after the server
                                                    // accepts the update, using the URL captured from
                                                    // the upload result.
                                                    ImageLoader.loadUrlImage(url,imgSelectAvatar);
                                                    // Tells EventBus subscribers that member data
                                                    // changed, so other screens can refresh.
                                                    EventBus.getDefault().post(new UpdateMemberEvent(0));
                                                }else {
                                                    logoutAndFinish(conmdBean);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(FailureModel failureModel) {
                                            // Shows the error as "code:message", for example
                                            // "500:timeout".
                                            if(failureModel != null){
                                                ToastUtils.showToast(EditMyInfoActivity.this,failureModel.getCode() + ":" + failureModel.getErrorMessage());
                                                dismissLoading();
                                            }

                                        }
                                    });

                                }
                            }else {
                                logoutAndFinish(conmdBean);
                            }

                        }
                    }

                    @Override
                    public void onFailure(FailureModel failureModel) {
                        if(failureModel != null){
                            ToastUtils.showToast(EditMyInfoActivity.this,failureModel.getCode() + ":" + failureModel.getErrorMessage());
                            dismissLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles a non-zero result code by showing "code:message", logging the user out, hiding the
     * loading indicator and closing the screen. A null bean skips the toast but still logs out.
     */
    private void logoutAndFinish(ConmdBean conmdBean) {
        if(conmdBean != null){
            ToastUtils.showToast(EditMyInfoActivity.this,conmdBean.getCode() + ":" + conmdBean.getMessage() );
        }
        // Called with true for every failing code on this screen.
        UserInfo.logout(true);
        dismissLoading();
        finish();
    }

    /**
     * Runs on each onResume and only calls getDeviceId with the application context, discarding
     * its return value.
     */
    public void reloadUserState(){
        DeviceIdUtil.getDeviceId(MyApp.appContext);
    }

    /**
     * Fills the views from the stored UserInfo. A null or empty value leaves both the field and
     * the view unchanged.
     */
    public void initData() {
        navTitle.setText("我的信息");
        if (UserInfo.getUserInfo() != null) {
            UserInfo userInfo = UserInfo.getUserInfo();
            String nickNameUser = userInfo.getNickName();
            if(nickNameUser != null && !"".equals(nickNameUser)){
                nickName = nickNameUser;
                userNickName.setText(nickNameUser);
            }

            // The value comes from getPicUrl and is used as the avatar URL.
            String sp_userWechatNo = userInfo.getPicUrl();
            if(sp_userWechatNo != null && !"".equals(sp_userWechatNo)){
                avatarUrl = sp_userWechatNo;
                ImageLoader.loadImage(imgSelectAvatar, sp_userWechatNo);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_info);
        // Binding has to happen before initData, because initData writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadUserState();
    }

    /**
     * Receives clicks from the four views wired up in the view binding, which also suppresses
     * rapid repeat clicks.
     */
    @OnClick({R.id.navBack, R.id.imgSelectAvatarLayout, R.id.userNickName, R.id.userWechatNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.imgSelectAvatarLayout:
                // The picker passes back the chosen image paths, which go straight to
                // uploadAvatar.
                ImagePickerHelper.pickAndCropImage(this, 1, 1, imagePaths -> uploadAvatar(imagePaths));
                break;
            case R.id.userNickName:

                // Reads the name from the stored UserInfo rather than from the nickName field.
                String currentName = UserInfo.getUserInfo().getNickName();
                    // The dialog is prefilled with the current name, or left empty when the name
                    // is empty.
                    DialogUtils.showInputDialog(EditMyInfoActivity.this, "设置昵称", TextUtils.isEmpty(currentName) ? "" : currentName, "请输入昵称", new EditTextDialog.OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // Empty input closes the dialog without any request.
                            if (text == null || "".equals(text)) {
                                return;
                            }
                            // Set before the request, so the new name is kept for later updates
                            // even if this request fails.
                            nickName = text;
                            showLoading("正在设置");
                            UserInfoUpdate userInfoUpdate = new UserInfoUpdate(nickName,avatarUrl,wechatNo);
                            ApiWrapper.getInstance().updateUser(userInfoUpdate, new ApiWrapper.CallbackListener<ConmdBean>() {
                                @Override
                                public void onFinish(ConmdBean conmdBean) {
                                    if (conmdBean != null) {
                                        if(conmdBean.getCode() == 0){
                                            dismissLoading();
                                            ToastUtils.showToast(EditMyInfoActivity.this, "设置成功");
                                                // The label changes only after the server accepts
                                                // the update.
                                                userNickName.setText(text);
                                                EventBus.getDefault().post(new UpdateMemberEvent(0));
                                        }else {
                                            logoutAndFinish(conmdBean);
                                        }
                                    }


                                }

                                @Override
                                public void onFailure(FailureModel failureModel) {
                                    if (failureModel != null) {
                                        ToastUtils.showToast(EditMyInfoActivity.this, failureModel.getCode() + ":" + failureModel.getErrorMessage());
                                    }
                                    // Loading is dismissed here even when failureModel is null.
                                    dismissLoading();
                                }
                            });
                        }
                    });
                break;
            case R.id.userWechatNo:
                // Unlike the nickname dialog, this one always opens empty.
                DialogUtils.showInputDialog(EditMyInfoActivity.this, "设置微信号", "", "请输入微信号", new EditTextDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                            if (text == null || "".equals(text)) {
                                return;
                            }
                            // Kept in the field before the request, so later avatar or nickname
                            // updates send it too.
                            wechatNo = text;
                            showLoading("正在设置");
                            UserInfoUpdate userInfoUpdate = new UserInfoUpdate(nickName,avatarUrl,wechatNo);
                            ApiWrapper.getInstance().updateUser(userInfoUpdate, new ApiWrapper.CallbackListener<ConmdBean>() {
                                @Override
                                public void onFinish(ConmdBean conmdBean) {
                                    if (conmdBean != null) {
                                        if(conmdBean.getCode() == 0){
                                            dismissLoading();
                                            ToastUtils.showToast(EditMyInfoActivity.this, "设置成功");
                                            userWechatNo.setText(text);
                                            EventBus.getDefault().post(new UpdateMemberEvent(0));
                                        }else {
                                            logoutAndFinish(conmdBean);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(FailureModel failureModel) {
                                    if (failureModel != null) {
                                        ToastUtils.showToast(EditMyInfoActivity.this, failureModel.getCode() + ":" + failureModel.getErrorMessage());
                                    }
                                    dismissLoading();
                                }
                            });
                    }
                });

                break;
            default:
                break;
        }
    }
}
