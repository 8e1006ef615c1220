/*
 * Runs one phone-number screen in three modes held in the static loginMode: 0 for password login,
 * 1 for SMS-code login and 2 for registration. Click handlers change the mode and call
 * updateViewsForMode to show or hide fields, and one shared submit button sends the form to
 * submitLogin or submitRegister depending on the mode. Each submit path checks its fields and the
 * agreement tick, shows a loading dialog, then hands the request to a service from ComponentHub
 * with this activity as the callback. The callbacks close the dialog, then open the main screen or
 * the phone-binding screen, or show the error as a toast.
 */
package com.elbetra.assistants.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.SimpleTextWatcher;
import com.elbetra.assistants.util.SmsCountdownTimer;
import com.elbetra.assistants.util.ToastUtils;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;

/**
 * Implements both service callback interfaces so the activity itself can be passed to every
 * password, SMS, registration and third-party login call, and all of them end in the same
 * onSuccess, onError or onBindPhoneRequired handlers.
 */
public class LoginActivity extends BaseActivity implements LoginService.ResultCallback<Object>, LoginService.LoginCallback<Object> {

    private EditText phoneEdit;
    private EditText msgCodeEdit;
    private EditText passwordEdit;
    private View msgCodeLayout;
    private TextView getMsgCodeText;
    /**
     * Holds the running resend countdown. It stays null until the first code is sent, is replaced
     * after each successful send and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private View thirdLoginLayout;
    private ImageView passwordToggle;
    private TextView  loginTypeText;

    private TextView  loginText;
    private EditText  registerPasswordEdit;
    private ImageView registerPasswordToggle;
    private View      registerPasswordLayout;
    /**
     * The selected state of this view is the only record of whether the user agreed to the terms;
     * rejectIfNotAgreed and submitRegister read it directly.
     */
    private View      agreeCheck;
    private View      forgotPasswordLayout;

    //0login，1短信登录页面，2注册页面
    private static int loginMode = 0;


    /**
     * Must run after initView, because updateViewsForMode uses the view fields that initView looks
     * up.
     */
    private void initData() {
        updateViewsForMode();
    }

    private void initView() {
        phoneEdit = findViewById(R.id.et_phone_num);

        msgCodeEdit = findViewById(R.id.et_msg_code);
        passwordEdit = findViewById(R.id.et_password);
        msgCodeLayout = findViewById(R.id.ll_get_msg_code);
        getMsgCodeText = findViewById(R.id.tv_get_msg_code);
        passwordToggle = findViewById(R.id.iv_password_toggle);
        loginTypeText = findViewById(R.id.tv_login_type);

        AutoLinkStyleTextView autoLinkTextView = findViewById(R.id.tv_auto_link);
        agreeCheck = findViewById(R.id.iv_check_agree);
        loginText = findViewById(R.id.tv_login);
        registerPasswordEdit = findViewById(R.id.et_register_password);
        registerPasswordLayout = findViewById(R.id.fl_register_set_password);
        registerPasswordToggle = findViewById(R.id.iv_register_password_toggle);
        forgotPasswordLayout = findViewById(R.id.fl_forgot_password_layout);

        //第三方登录入口
        thirdLoginLayout = findViewById(R.id.fl_third_login);

        //注册
        View registerView = findViewById(R.id.tv_register);
        // Registration reuses the same fields and submit button; only the mode and the visible
        // views change.
        registerView.setOnClickListener(this::switchToRegister);

        //选择验证码 or 密码登录
        loginTypeText.setOnClickListener(this::toggleLoginType);

        //获取验证码
        getMsgCodeText.setOnClickListener(this::onGetMsgCodeClick);

        //忘记密码，用短信验证码登陆
        View forgotPasswordView = findViewById(R.id.tv_forgot_password);
        forgotPasswordView.setOnClickListener(this::setSmsLoginMode);

        //登录
        View loginView = findViewById(R.id.tv_login);
        loginView.setOnClickListener(this::onLoginClick);

        //qq三方登录
        View loginQQView = findViewById(R.id.tv_login_qq);
        loginQQView.setOnClickListener(this::onQqLoginClick);

        //抖音三方登录
        View loginDouyinView = findViewById(R.id.tv_login_douyin);
        loginDouyinView.setOnClickListener(this::onDouyinLoginClick);

        //微信三方登录
        View loginWechatView = findViewById(R.id.tv_login_wechat);
        loginWechatView.setOnClickListener(this::onWechatLoginClick);

        //同意
        agreeCheck.setOnClickListener(this::onAgreeClick);

        //登录密码是否可见
        passwordToggle.setOnClickListener(this::onPasswordToggleClick);

        //注册密码是否可见
        registerPasswordToggle.setOnClickListener(this::toggleRegisterPasswordVisible);

        //用户协议、隐私政策链接
        autoLinkTextView.setOnClickCallBack(this::openAgreement);

        //验证码输入超过3位自动登录
        msgCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            // Fires after every edit, so once the code has 4 or more characters, each further
            // change calls submitLogin again. Only in the login modes: 注册 is sent by its button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 3 && isLoginFlowSelected()) {
                    submitLogin();
                }
            }
        });
    }

    private void onAgreeClick(View v) {
        // Flips the selected flag that serves as the agreement state; no other field stores it.
        agreeCheck.setSelected(!agreeCheck.isSelected());
    }

    /**
     * 将登录限定为短信登录
     */
    private void setSmsLoginMode(View v) {
        // Forces SMS login whatever the current mode, so a user without a password can sign in
        // with a code.
        loginMode = 1;
        updateViewsForMode();
    }

    //短信登录与密码登录互相切换
    private void toggleLoginType(View v) {
        // In mode 2 neither branch matches and the mode is left unchanged, but updateViewsForMode
        // hides this toggle in that mode anyway.
        if (isSmsLogin()) {
            loginMode = 0;
        } else if (isPasswordLogin()) {
            loginMode = 1;
        }
        updateViewsForMode();
    }

    private void onQqLoginClick(View v) {
        loginWithQq();
    }

    private void onDouyinLoginClick(View v) {
        loginWithDouyin();
    }

    private void onGetMsgCodeClick(View v) {
        requestSmsCode();
    }

    private void onWechatLoginClick(View v) {
        loginWithWechat();
    }

    private void toggleRegisterPasswordVisible(View v) {
        registerPasswordToggle.setSelected(!registerPasswordToggle.isSelected());
        // The flag is read after flipping, so selected means the password is now shown as plain
        // text and unselected means it is masked again.
        if (registerPasswordToggle.isSelected()) {
            // 密码可见
            registerPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 密码不可见
            registerPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void onPasswordToggleClick(View v) {
        passwordToggle.setSelected(!passwordToggle.isSelected());
        if (passwordToggle.isSelected()) {
            // 密码可见
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 密码不可见
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 在登陆-短信登陆-点击事件
     */
    private void onLoginClick(View v) {
        // The same button reads 登录 or 注册 depending on the mode, so the mode decides which submit
        // runs.
        if (isLoginFlowSelected()) {
            submitLogin();
        } else {
            submitRegister();
        }
    }

    private boolean isLoginFlowSelected() {
        return isSmsLogin() || isPasswordLogin();
    }

    //请求短信
    private void requestSmsCode() {
        String phone = phoneEdit.getText().toString().trim();
        // The phone is checked only by its trimmed length: " 13800000000 " trims to 11 characters
        // and passes, while a 10-digit entry is rejected before any request is made.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        // The countdown starts only after the service reports success, so a failed send leaves the
        // button free to try again. A failure is shown as "message : code".
        ComponentHub.getInstance().getLoginService().sendVerificationCode(phone, new LoginService.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object code) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Runs for 60000 ms, which is 60 seconds, ticking every 100 ms. Any earlier timer
                // is cancelled first so that two timers never update the same text view.
                countDownTimer = new SmsCountdownTimer(getMsgCodeText, 60000, 100);
                countDownTimer.start();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtils.showToast(LoginActivity.this, errorMsg + " : " + errorCode);
            }

        });
    }

    public static void start(Context context, int mode) {
        // Because loginMode is static, this value also replaces the mode seen by any existing
        // instance the next time it calls updateViewsForMode.
        loginMode = mode;
        Intent intent = new Intent(context, LoginActivity.class);
        // 如果是在 application中启动 则需要加入 NEW_TASK 标志
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //注册登录提交
    private void submitRegister() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        // The checks run in order and stop at the first failure, so only one toast appears, for
        // the earliest missing or invalid field.
        String msgCode = msgCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(msgCode)) {
            ToastUtils.showToast(this, "请输入短信验证码");
            return;
        }
        String password = registerPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请设置登陆密码");
            return;
        }
        // The length is counted after trimming: "  abcdefg " becomes 7 characters and is rejected,
        // while "abcdefgh" passes.
        if (password.length() < 8) {
            ToastUtils.showToast(this, "请设置密码长度为8-20位");
            return;
        }
        // Unlike rejectIfNotAgreed, this check shows only a toast and no hint popup above the
        // checkbox.
        if (!agreeCheck.isSelected()) {
            ToastUtils.showToast(this, "同意后才可以注册哦");
            return;
        }
        // The loading dialog is dismissed by whichever callback the service calls on this
        // activity.
        showLoading("正在注册");

        ComponentHub.getInstance().getLoginService().register(phone, msgCode, password, this);
    }

    //密码登录、短信登录的提交事件
    private void submitLogin() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        // Both fields are read whatever the mode, but only the one that belongs to the current
        // mode is required to be non-empty.
        String msgCode = msgCodeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (isPasswordLogin() && TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入登陆密码");
            return;
        }
        if (isSmsLogin() && TextUtils.isEmpty(msgCode)) {
            ToastUtils.showToast(this, "请输入短信验证码");
            return;
        }

        // The agreement is checked after the field checks, so missing input is reported before the
        // agreement hint appears.
        if (rejectIfNotAgreed()) return;
        showLoading("正在登陆");
        // Any mode other than password login reaches this point only in SMS mode, because
        // submitLogin is called only when isLoginFlowSelected is true.
        if (isPasswordLogin()) {
            ComponentHub.getInstance().getLoginService().loginWithPassword(phone, password, this);
        } else {
            ComponentHub.getInstance().getLoginService().loginWithVerificationCode(phone, msgCode, this);
        }

    }

    private void loginWithQq() {
        if (rejectIfNotAgreed()) return;
        showLoading("登陆中...");
        // The result of this login also arrives through onActivityResult, which passes the
        // matching request codes to the same helper.
        ComponentHub.getInstance().getHelper().login(LoginActivity.this, this);
    }

    private void loginWithDouyin() {
        if (rejectIfNotAgreed()) return;
        showLoading("登陆中...");
        ComponentHub.getInstance().getDouYinLogin().loginWithDouYin(LoginActivity.this, this);
    }

    /**
     * Returns true when the action must stop, so callers write "if (rejectIfNotAgreed()) return;".
     * It also points the user to the checkbox with a popup.
     */
    private boolean rejectIfNotAgreed() {
        if (!agreeCheck.isSelected()) {
            ToastUtils.showToast(this, "同意后才可以登录哦");
            showAgreementHint();
            return true;
        }
        return false;
    }

    private void showAgreementHint() {
        // Anonymous popup that supplies its own layout and replaces the default background.
        final AttachPopupView positionPopup =
                new AttachPopupView(this) {
                    @Override
                    protected int getPopupLayoutId() {
                        return R.layout.login_hint_view;
                    }

                    @Override
                    public void setBg(Drawable drawable) {
                        // Color 0x00000000 has zero alpha, so the popup's default background is
                        // replaced with a fully transparent one.
                        super.setBg(new ColorDrawable(0x00000000));
                    }
                };

        com.lxj.xpopup1.XPopup.Builder builder = new com.lxj.xpopup1.XPopup.Builder(this);
        // Places the popup above agreeCheck, shifted 4 dp right and 6 dp up, with no dimmed
        // background and no drag, and lets Back close it.
        builder.dismissOnBackPressed(Boolean.TRUE)
                .isRequestFocus(true)
                .atView(agreeCheck)
                .popupPosition(com.lxj.xpopup1.enums.PopupPosition.Top)
                .offsetX(SizeUtils.dp2px(4))
                .offsetY(-SizeUtils.dp2px(6))
                .hasStatusBarShadow(false)
                .hasShadowBg(Boolean.FALSE)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup1.enums.PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(positionPopup);

        // asCustom above applies the builder settings to positionPopup, so this show uses them.
        positionPopup.show();
    }

    private void loginWithWechat() {
        if (rejectIfNotAgreed()) return;
        showLoading("登陆中...");
        // Only the callback is passed here, unlike the other third-party logins, which also
        // receive the activity.
        ComponentHub.getInstance().getBridge().loginWithWeChat(this);
    }

    @Override
    protected boolean shouldApplyStatusBar() {
        // Returns false so the base class skips its default status bar handling; onCreate applies
        // its own options instead.
        return false;
    }


    //注册页面
    private void switchToRegister(View v) {
        loginMode = 2;
        updateViewsForMode();
    }

    private boolean isSmsLogin() {
        return loginMode == 1;
    }

    private boolean isPasswordLogin() {
        return loginMode == 0;
    }

    /**
     * Any mode other than 0 or 1 reaches the registration branch. For example, start(context, 5)
     * shows the 注册 layout, and the submit button then calls submitRegister because
     * isLoginFlowSelected is false.
     */
    private void updateViewsForMode() {
        if (isSmsLogin()) {
            loginText.setText("登  录");
            loginTypeText.setText("使用密码登录");
            loginTypeText.setVisibility(View.VISIBLE);
            passwordToggle.setVisibility(View.GONE);
            msgCodeLayout.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
            msgCodeEdit.setVisibility(View.VISIBLE);
            passwordEdit.setVisibility(View.GONE);
        } else if (isPasswordLogin()) {
            loginText.setText("登  录");
            loginTypeText.setText("使用短信验证码登录");
            loginTypeText.setVisibility(View.VISIBLE);
            passwordToggle.setVisibility(View.VISIBLE);
            msgCodeLayout.setVisibility(View.GONE);
            msgCodeEdit.setVisibility(View.GONE);
            passwordEdit.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
        } else {
            loginText.setText("注  册");
            loginTypeText.setVisibility(View.GONE);
            passwordToggle.setVisibility(View.GONE);
            registerPasswordLayout.setVisibility(View.VISIBLE);
            msgCodeLayout.setVisibility(View.VISIBLE);
            msgCodeEdit.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.GONE);
            passwordEdit.setVisibility(View.GONE);
            forgotPasswordLayout.setVisibility(View.GONE);
            // Returns early so the two shared lines at the end, which hide the register password
            // and show forgot-password, apply only to the login modes.
            return;
        }
        // Needed when switching from registration back to a login mode, because the register
        // branch showed this layout and hid the forgot-password link.
        registerPasswordLayout.setVisibility(View.GONE);
        forgotPasswordLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSuccess(Object result) {
        dismissLoading();
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(LoginActivity.this, errorMsg + " : " + errorCode);
    }

    @Override
    public void onBindPhoneRequired() {
        dismissLoading();
        BindPhoneActivity.start(LoginActivity.this);
        finish();
    }

    private void openAgreement(int index) {

        // The index is the position of the link that was tapped: 0 opens the bundled user
        // agreement page, 1 opens the privacy page, and any other index does nothing.
        if (index == 0) {
            //用户协议
            WebViewActivity.start(this, "绿幕助手用户服务协议", "file:///android_asset/user_agreement.html");
        } else if (index == 1) {
            //隐私政策
            WebViewActivity.start(this, "绿幕助手隐私政策", "https://h5.app-docs.example/regisDown/ys.html");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录回调
        if (requestCode == 11101
                || requestCode == 10102) {
            // Results with these two request codes are passed to the login helper before the
            // normal handling in super, so a pending helper login can finish and call back into
            // this activity.
            ComponentHub.getInstance().getHelper().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar options are applied here instead of by the base class, because
        // shouldApplyStatusBar returns false.
        applyStatusBarOptions(com.bridatix.shoot.R.color.transparent, false, true);
        // The layout must be set before initView, since every findViewById there depends on it.
        setContentView(R.layout.activity_login);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating getMsgCodeText after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
