package com.elbetra.assistants.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.ui.mine.MemberCenterActivity;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.bridatix.shoot.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseActivity2;

/**
 * Shared base activity covering the status bar colour, server-response handling, EventBus wrapping
 * and the title and back bar wiring.
 */
public class BaseActivity extends BaseActivity2 implements CommTitleView.ICommTitleViewListener {
    public BaseActivity currentActivity;
    /** This activity, for listeners and lambdas that need it as a context. */
    public BaseActivity mAct;
    public static boolean isBlocked;
    /**
     * When set, the image picker's "done" goes to AlohaActivity with the picks instead of finishing
     * (WeChatPresenter reads it); nothing sets it, so the picker finishes as usual.
     */
    public static boolean isAutoJumpAlohaActivity;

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

    public void unRegisterEventBus(Object object) {
        unregisterEventBus(object);
    }

    public void unRegisterEventBus() {
        unregisterEventBus(this);
    }

    /** The loading dialog with a message; the user can't cancel it by touch. */
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...", true);
    }

    /** New text (a progress, say) for the loading dialog while it shows. */
    public void updateLoadingDialog(String msg) {
        updateLoadingMessage(msg);
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Wires the title bar: its left (back) button and right button call onTitleLeftClick and
     * onTitleRightClick.
     */
    /** Whether this screen styles the status bar; full-screen screens return false. */
    protected boolean isInitStatusBar() {
        return true;
    }

    @Override
    protected boolean shouldApplyStatusBar() {
        return isInitStatusBar();
    }

    /** A status bar of colour value color (not a resource id), with dark or light icons. */
    protected void initStatusBarForDarkFont(int color, boolean darkFont) {
        applyStatusBarFallback(color, darkFont);
    }

    protected void initTitleClick(CommTitleView view) {
        if (view != null) {
            view.setViewListener(this);
        }
    }

    /** Full screen: hides the status bar and the navigation bar. */
    public void initFullStateBar() {
        try {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The title bar's back button closes the screen. */
    @Override
    public void onTitleLeftClick() {
        finish();
    }

    @Override
    public void onTitleRightClick() {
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
        mAct = this;
    }

}
