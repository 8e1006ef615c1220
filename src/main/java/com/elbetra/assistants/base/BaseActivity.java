package com.elbetra.assistants.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.bean.ConmdBean;
import com.elbetra.assistants.bean.ConmdListBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.ui.mine.MemberCenterActivity;
import com.bridatix.shoot.R;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseActivity2;

/**
 * Shared base activity covering the status bar colour, server-response handling, EventBus wrapping
 * and the title and back bar wiring.
 */
public class BaseActivity extends BaseActivity2 {
    public BaseActivity currentActivity;
    public static boolean isBlocked;

    public void finishActivity(){
        BaseActivity.this.finish();
    }

    @Override
    public int getStatesBarColor() {
        // The "server_url" preference picks the status bar colour, and it counts as true when
        // unset.
        if (FaceParamsPrefs.getBoolean("server_url", true)){
            return R.color.withe;
        }else {
            return R.color.color_277660;
        }
    }

    /**
     * 处理请求返回值
     */
    public void handleBeanResponse(ConmdBean<?> bean) {
        // Loading is dismissed before the null check, so it closes even when no response arrived.
        dismissLoading();
        if (bean == null){
            return;
        }
        // These two codes log the user out and close this activity. Every other code only shows
        // the server message. handleListResponse applies the same rule.
        if(bean.getCode()== MyApp.requestCodePick||bean.getCode()== MyApp.requestCodeCrop){
            UserInfo.logout(true);
            ToastUtils.showToast(this, bean.getMessage());
            finish();
        } else {
            ToastUtils.showToast(this, bean.getMessage());
        }
    }

    /**
     * 处理请求返回值
     */
    public void handleListResponse(ConmdListBean<?> bean) {
        dismissLoading();
        if (bean == null){
            return;
        }
        if(bean.getCode()== MyApp.requestCodePick||bean.getCode()== MyApp.requestCodeCrop){
            UserInfo.logout(true);
            ToastUtils.showToast(this, bean.getMessage());
            finish();
        } else {
            ToastUtils.showToast(this, bean.getMessage());
        }
    }

    public void registerEventBus(Object object) {
        try {
            // Failures such as registering twice, or a subscriber with no subscriber methods, are
            // printed and swallowed so the caller continues.
            EventBus.getDefault().register(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterEventBus(Object object) {
        try {
            EventBus.getDefault().unregister(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setTitleText(String titleText) {
        // The layout must contain navTitle, just as it must contain navBack for bindBackButton.
        TextView navTitle = (TextView) findViewById(com.landetro.bs_ucrop.R.id.navTitle);
        navTitle.setText(titleText);
    }

    protected void bindBackButton() {
        findViewById(com.dramerix.elbetra.assistant.R.id.navBack).setOnClickListener(view -> onNavBackClick(view));
    }

    private void onNavBackClick(View view) {
        finish();
    }

    public void openMemberCenter(){
        MemberCenterActivity.start(this);
    }

    /**
     *
     * @param targetActivityClass 目标界面 反射 Class
     * @param isNeedLogin 是否需要进入登录页
     */
    public void startTargetActivity(Class<?> targetActivityClass, boolean isNeedLogin, boolean isFinish) {
        if (isNeedLogin) {
            // Only an empty token counts as logged out. In that case login opens and the target is
            // not started.
            if ("".equals(UserInfo.getUserToken())) {
                LoginActivity.start(this, 0);
                return;
            } else {
                Intent intent = new Intent(this, targetActivityClass);
                startActivity(intent);
                return;
            }
        }
        Intent intent = new Intent(this, targetActivityClass);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
    }

}
