/*
 * Drives a phone-number login screen with two modes, SMS code and password, switched by mType.
 * Text watchers, focus listeners and onClick keep the underline colours, error labels and the
 * login and get-code buttons in step with what is typed. Tapping login runs checkCanLogin, then
 * login() calls the login model with this fragment as callback, so onOk opens MainActivity and
 * onErr puts the message under the phone field or the password/code field. Each mode switch posts
 * sticky events carrying the mode and, 100 ms later, the login button's y position. One countdown
 * timer is kept in a field, replaced on each successful code request and cancelled on destroy.
 */
package com.elbetra.assistants.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.MainModel;
import com.elbetra.assistants.model.bean.LoginClickInfoEvent;
import com.elbetra.assistants.model.bean.LoginSwithPageEvent;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.CountDownTimerUtils;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.RegularUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.sp.SpFunctionUtils;
import com.lxj.xpopup1.XPopup;
import com.lxj.xpopup1.core.AttachPopupView;
import com.lxj.xpopup1.enums.PopupAnimation;
import com.lxj.xpopup1.enums.PopupPosition;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own ICallBack, so the login calls in login() report back to onOk and onErr
 * below.
 */
public class LoginCodeFragment extends BaseFragment implements View.OnClickListener, ICallBack<Object> {
    private LinearLayout llCode;
    private EditText etMsgCode;
    private TextView tvGetMsgCode;
    private LinearLayout llPassowrd;
    private LinearLayout mPhoneCodeAll;
    private EditText etPhoneFirst;
    private ImageView ivClosePhoneFisrt;
    private View viewLinePhoneFirst;
    private EditText etPassword;
    private TextView tvErrorPhoneFisrt;
    private ImageView ivPasswordToggle;
    private AutoLinkStyleTextView tvAutoLink;
    private ImageView ivCheckAgree;
    private TextView tvLogin;
    private TextView tvChangeLoginWay;
    private View viewLinePassword;
    private TextView tvErrorPassword;
    private TextView mforget;


    // 0: 验证码登录, 1: 账号密码登录
    private int mType = 1;
    /**
     * Kept so a second successful code request can cancel the running countdown, and so onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because the two listener setups use the fields it assigns. It
        // also restores the phone number before any text watcher is attached, so that restore does
        // not fire afterTextChanged.
        initView(view);
        setlistner();
        focusLister();
    }

    private void focusLister() {
        // Focus darkens the field's underline and losing it lightens it. Focus on the password
        // also hides its error label.
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvErrorPassword.setVisibility(View.GONE);
                viewLinePassword.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_666666));
            } else {
                viewLinePassword.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_eeeeee));
            }
        });

        // The code field uses the password underline and error label, since only one of the two
        // layouts is visible at a time.
        etMsgCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvErrorPassword.setVisibility(View.GONE);
                viewLinePassword.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_666666));
            } else {
                viewLinePassword.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_eeeeee));
            }
        });

        etPhoneFirst.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                viewLinePhoneFirst.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_666666));
            } else {
                viewLinePhoneFirst.setBackgroundColor(ContextCompat.getColor(mAct, com.faceunity.R.color.color_eeeeee));
            }
        });
    }

    // 设置监听
    private void setlistner() {

        tvChangeLoginWay.setOnClickListener(this);
        tvGetMsgCode.setOnClickListener(this);
        ivCheckAgree.setOnClickListener(this);
        ivClosePhoneFisrt.setOnClickListener(this);
        ivPasswordToggle.setOnClickListener(this);
        mforget.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        // 设置监听
        etPhoneFirst.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, so the login button's selected look always matches
                // iSbuttonClick.
                tvLogin.setSelected(iSbuttonClick());
                if (s.toString().trim().length() > 0) {
                    // 显示删除图标
                    ivClosePhoneFisrt.setVisibility(View.VISIBLE);
                } else {
                    ivClosePhoneFisrt.setVisibility(View.GONE);
                }

                // Only an exact length of 11 after trimming enables get-code. With 10 or 12
                // characters the button is deselected and not clickable.
                if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() == 11) {
                    tvGetMsgCode.setSelected(true);
                    tvGetMsgCode.setClickable(true);
                } else {
                    tvGetMsgCode.setSelected(false);
                    tvGetMsgCode.setClickable(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });

        etPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvLogin.setSelected(iSbuttonClick());
                // Only the upper limit is checked while typing. A 3-character password shows no
                // error until login is tapped, where checkCanLogin also enforces the minimum of 6.
                if (s.length() > 20) {
                    errorPwdMessage(true, "请设置密码长度为6-20位");
                } else {
                    errorPwdMessage(false, "");
                }
            }
        });

        etMsgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvLogin.setSelected(iSbuttonClick());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any edit to the code clears the shared error label and resets the underline.
                errorPwdMessage(false, "");
            }
        });

        tvAutoLink.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int position) {
                // Position 0 opens URL_USER_SERVICE and position 1 opens URL_YINSI. Other
                // positions do nothing.
                if (position == 0) {
                    WebViewActivity.start(getContext(), UrlConfig.URL_USER_SERVICE);
                } else if (position == 1) {
                    WebViewActivity.start(getContext(), UrlConfig.URL_YINSI);
                }
            }
        });
    }

    // 声明控件内容
    private void initView(View v) {
        llCode = (LinearLayout) v.findViewById(R.id.ll_code);
        etMsgCode = (EditText) v.findViewById(R.id.et_msg_code);
        tvGetMsgCode = (TextView) v.findViewById(R.id.tv_get_msg_code);
        llPassowrd = (LinearLayout) v.findViewById(R.id.ll_passowrd);
        mPhoneCodeAll = (LinearLayout) v.findViewById(R.id.ll_phone_code_all);
        etPhoneFirst = (EditText) v.findViewById(R.id.et_phone_num_code);
        ivClosePhoneFisrt = (ImageView) v.findViewById(R.id.iv_close_phone_code);
        viewLinePhoneFirst = v.findViewById(R.id.view_line_phone_code);
        tvErrorPhoneFisrt = (TextView) v.findViewById(R.id.tv_error_phone_code);
        etPassword = (EditText) v.findViewById(R.id.et_password);
        ivPasswordToggle = (ImageView) v.findViewById(R.id.iv_password_toggle);
        ivCheckAgree = (ImageView) v.findViewById(R.id.iv_check_agree);
        tvAutoLink = (AutoLinkStyleTextView) v.findViewById(R.id.tv_auto_link);
        tvLogin = (TextView) v.findViewById(R.id.tv_login);
        tvChangeLoginWay = (TextView) v.findViewById(R.id.iv_change_login_way);
        viewLinePassword = v.findViewById(R.id.view_line_password);
        tvErrorPassword = (TextView) v.findViewById(R.id.tv_error_password);
        mforget = (TextView) v.findViewById(R.id.tv_forget);

        //显示密码状态
        ivPasswordToggle.setSelected(false);
        // Starts masked, matching the toggle's unselected state set just above.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Applies the initial mType of 1, so the password layout shows first.
        showLoginWay();


        // 初始化手机号码
        recoveryPhone();

        mPhoneCodeAll.setVisibility(View.VISIBLE);
    }

    // 上次输入的手机号回显
    private void recoveryPhone() {
        // The result is used through length() below, so it must not be null. An empty string
        // leaves the field empty.
        String lastPhoneNum = SpFunctionUtils.getLastPhoneNum();
        ivClosePhoneFisrt.setVisibility(View.VISIBLE);
        etPhoneFirst.setText(lastPhoneNum);
        if (lastPhoneNum.length() > 0) {
            // Puts the cursor after the restored number.
            etPhoneFirst.setSelection(lastPhoneNum.length());
        }
        // Set directly because the phone watcher is not attached yet. Get-code is enabled whatever
        // length was restored, and getMsgCode checks the format later.
        tvGetMsgCode.setSelected(true);
        tvGetMsgCode.setClickable(true);
    }

    // 显示登录方式切换
    private void showLoginWay() {

        // 通过type来判断 显示哪种登录方式
        if (mType == 0) {
            // Mode 0 shows the code layout and hides forget-password. The switch button's text
            // names the other mode.
            llPassowrd.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvChangeLoginWay.setText("账号密码登录");
            mforget.setVisibility(View.GONE);
            // 发送登录切换页面方式
            EventBus.getDefault().postSticky(new LoginSwithPageEvent(0));
        } else {
            // 发送登录切换页面方式
            llPassowrd.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            tvChangeLoginWay.setText("验证码登录");
            mforget.setVisibility(View.VISIBLE);
            // Being sticky, the latest event is also delivered to subscribers that register later.
            EventBus.getDefault().postSticky(new LoginSwithPageEvent(1));
        }
        // 获取登录按钮位置 发送登录按钮y值
        int locattion[] = new int[2];
        // The 100 ms delay lets the layout settle after the visibility change before the button's
        // window y is read. mType is read when the runnable runs, so two quick toggles both report
        // the latest mode.
        ivCheckAgree.postDelayed(() -> {
            tvLogin.getLocationInWindow(locattion);
            if (mType == 0) {
                Log.e("testlogin", "locattion_y_0_______" + locattion[1]);
                EventBus.getDefault().postSticky(new LoginClickInfoEvent(0, locattion[1]));
            } else {
                Log.e("testlogin", "locattion_y_1________" + locattion[1]);
                EventBus.getDefault().postSticky(new LoginClickInfoEvent(1, locattion[1]));
            }
        }, 100);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every listener set in setlistner is handled by this one switch on the view id.
        switch (v.getId()) {
            case R.id.iv_change_login_way: // 切换登录方式
                // Flips 0 to 1 or 1 to 0. Both fields are then cleared, so text typed in one mode
                // does not carry over.
                mType = (mType == 0) ? 1 : 0;
                showLoginWay();
                etPassword.setText("");
                etMsgCode.setText("");
                // Resets both underlines to the unfocused colour after the switch.
                viewLinePhoneFirst.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_eeeeee));
                viewLinePassword.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_eeeeee));
                break;
            case R.id.iv_close_phone_code: // 清除手机
                etPhoneFirst.setText("");
                break;

            case R.id.iv_check_agree:  // 是否同意协议选中
                // Toggling agreement changes the last condition in iSbuttonClick, so the login
                // button is recomputed.
                ivCheckAgree.setSelected(!ivCheckAgree.isSelected());
                tvLogin.setSelected(iSbuttonClick());
                break;

            case R.id.iv_password_toggle: // 显示或隐藏密码
                ivPasswordToggle.setSelected(!ivPasswordToggle.isSelected());
                if (ivPasswordToggle.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the caret, so it is put back at the end.
                // The trimmed length never exceeds the text length, so setSelection stays in
                // range.
                int temp = etPassword.getText().toString().trim().length();
                if (temp != 0) {
                    etPassword.setSelection(temp);
                }
                break;
            // 点击忘记密码, 跳转到忘记密码Activity处
            case R.id.tv_forget:
                Intent mLoginForget = new Intent(getContext(), ForgetActivity.class);
                startActivity(mLoginForget);
                break;
            case R.id.tv_get_msg_code: // 获取验证码
                // Only emptiness is checked here. The number's format is checked in getMsgCode.
                if (TextUtils.isEmpty(etPhoneFirst.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "您还未填写手机号");
                    return;
                }
                getMsgCode();
                break;
            case R.id.tv_login: // 登录
                //请求登录接口
                if (checkCanLogin()) {
                    login();
                }
                break;
        }
    }

    // 获取验证码
    private void getMsgCode() {
        // 查看手机号
        String phoneNum = etPhoneFirst.getText().toString().trim();
        // RegularUtils.isPhone decides what counts as a valid number. A failure shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            ToastUtils.show(mAct, "请输入正确的手机号码");
            return;
        }

        // 通过LoginManager调用
        LoginManager.getInstance().getLoginModel().getMsgCode(phoneNum, new ICallBack<Object>() {
            @Override
            public void onOk(Object data) {
                // Cancelling first stops two timers from driving the same button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 1000 * 60 = 60000 ms in 1000 ms steps, about 60 ticks. The countdown starts only
                // on success, so a failed request leaves the button usable.
                countDownTimer = new CountDownTimerUtils(tvGetMsgCode, 1000 * 60, 1000);
                countDownTimer.start();
            }

            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(getContext(), msg + " : " + code);
            }
        });
    }


    // 确认是否手机密码都合法
    private boolean iSbuttonClick() {
        // Text is not trimmed here, so a field of only spaces makes the button look active.
        // checkCanLogin trims and rejects it.
        if (mType == 0) {
            if (TextUtils.isEmpty(etMsgCode.getText().toString()))
                return false;
        } else {
            if (TextUtils.isEmpty(etPassword.getText().toString()))
                return false;
        }

        if (TextUtils.isEmpty(etPhoneFirst.getText().toString())) {
            return false;
        }
        // With both fields filled, agreement alone decides the result.
        return ivCheckAgree.isSelected();
    }


    /**
     * 检验电话和密码是否合法
     */
    private boolean checkCanLogin() {
        // 获取不同情况下的code密码
        String msgCode = etMsgCode.getText().toString().trim();
        // Both fields are read in either mode, but only the active mode's field is checked.
        String password = etPassword.getText().toString().trim();
        String phoneNum = etPhoneFirst.getText().toString().trim();

        // 检查手机号正确性
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            // The first failing check wins. A bad phone number returns before the password or code
            // is looked at.
            errorPhoneMessage(true, "请输入正确的手机号码");
            return false;
        }

        // 验证登录密码或验证码的正确性
        if (mType == 1) // 账号密码登录
        {
            if (TextUtils.isEmpty(password)) {
                errorPwdMessage(true, "请输入登录密码");
                return false;
            }
            // 密码长度>=6 <=20
            if (password.length() < 6 || password.length() > 20) {
                // For example, a 5-character password is rejected here, while 6 to 20 characters
                // pass.
                errorPwdMessage(true, "请设置密码长度为6-20位");
                return false;
            }
        } else { // 验证码登录
            if (TextUtils.isEmpty(msgCode)) {
                errorPwdMessage(true, "请输入短信验证码");
                return false;
            }
        }

        // 检查协议
        return !checkAgreeLogin();
    }

    /***
     * @Description 密码
     * */
    private void errorPwdMessage(boolean isshow, String msg) {
        if (isshow) {
            viewLinePassword.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_ff4f5a));
            tvErrorPassword.setText(msg);
            tvErrorPassword.setVisibility(View.VISIBLE);
            // Showing one error hides the other, so at most one error label is visible. This
            // mutual call ends because the hide branch does not call back.
            errorPhoneMessage(false, "");
        } else {
            // The hide branch restores the focused grey, not the unfocused one.
            viewLinePassword.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_666666));
            tvErrorPassword.setVisibility(View.GONE);
        }
    }

    /***
     * @Description 手机号
     * */
    public void errorPhoneMessage(boolean isshow, String msg) {
        if (isshow) {
            viewLinePhoneFirst.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_ff4f5a));
            tvErrorPhoneFisrt.setText(msg);
            tvErrorPhoneFisrt.setVisibility(View.VISIBLE);
            // Same rule as errorPwdMessage: showing the phone error hides the password error.
            errorPwdMessage(false, "");
        } else {
            viewLinePhoneFirst.setBackgroundColor(ColorUtils.getColor(mAct, com.faceunity.R.color.color_666666));
            tvErrorPhoneFisrt.setVisibility(View.GONE);
        }
    }

    /**
     * 密码或短信验证码登录
     */
    private void login() {
        // 获取输入手机号, 验证码密码
        String phoneNum = etPhoneFirst.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // The dialog is dismissed in onOk or onErr when the request answers.
        showLoadingDialog("正在登录", true);
        // The mode picks the login call. Both pass this fragment as the callback.
        if (mType == 1) {
            LoginManager.getInstance().getLoginModel().loginPassword(phoneNum, password, this);
        } else {
            LoginManager.getInstance().getLoginModel().loginMsgCode(phoneNum, msgCode, this);
        }
    }

    /**
     * 检测是否同意协议, 不同意不能登录
     *
     * @return 确认是否阻断操作
     */
    private boolean checkAgreeLogin() {
        // Returns true to block the login and shows a hint popup above the checkbox. checkCanLogin
        // negates the result.
        if (!ivCheckAgree.isSelected()) {
            showHintPop();
            return true;
        }
        return false;
    }

    /**
     * 登录的回调
     */
    @Override
    public void onOk(Object data) {
        dismissLoadingDialog();
        // Opens MainActivity at the tab held in MainModel.sMainTab.
        MainActivity.start(mAct, MainModel.sMainTab);
    }

    // 登录的错误回调
    @Override
    public void onErr(int code, String msg) {
        dismissLoadingDialog();
        // 根据错误码在手机号或密码处显示错误提示
        if (code == 1007 || code == 1032) {
            // Codes 1007 and 1032 go under the phone field. Every other code goes under the
            // password/code field.
            errorPhoneMessage(true, msg);
        } else {
            errorPwdMessage(true, msg);
        }
    }

    private void showHintPop() {
        // Builds a new popup anchored above the checkbox and shifted 8 dp left. isDestroyOnDismiss
        // means each call creates a fresh one.
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(ivCheckAgree)
                .popupPosition(PopupPosition.Top)
                .offsetX(-SizeUtils.dp2px(8))
                .offsetY(0)
                .hasStatusBarShadow(false) // 是否使用状态栏阴影
                .hasShadowBg(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new AttachPopupView(getContext()) {
                    @Override
                    protected int getPopupLayoutId() {
                        return R.layout.login_hint_view;
                    }

                    @Override
                    public void setBg(Drawable drawable) {
                        // Every background passed in is replaced with transparent, so only the
                        // layout's own drawing shows.
                        super.setBg(new ColorDrawable(Color.TRANSPARENT));
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its ticks from updating the button after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //去除监听
        tvAutoLink.setOnClickCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
