/*
 * Lets the user change the account's phone number in two steps. getMsgCode asks the login model to
 * check the number and send an SMS code, then onBindPhone submits the number with the typed code.
 * Text watchers on the two fields set the enabled and selected states of the buttons. A successful
 * code request starts a 60-second countdown held in countDownTimer, which is cancelled on a
 * successful bind or in onDestroy. When the bind succeeds, the shared UserInfo gets the new number
 * and the screen finishes.
 */
package com.elbetra.assistants.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.utils.CountDownTimerUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.RegularUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.databinding.ActivityBindPhoneBinding;

public class BindPhoneActivity extends BaseActivity {

    private ActivityBindPhoneBinding bind;
    /**
     * Null until the first successful code request, and set back to null after a successful bind
     * or in onDestroy.
     */
    private CountDownTimerUtils countDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
    }

    private void initView() {
        initTitleClick(bind.commTitleView);
        bind.tvGetMsgCode.setOnClickListener(v -> getMsgCode());
        bind.tvBindPhone.setOnClickListener(v -> onBindPhone());
        // Shows the clear icon for any non-blank phone text, and enables the code button only at
        // exactly 11 trimmed characters; with 10 digits it stays disabled, and getMsgCode still
        // runs its own format check when clicked.
        bind.etPhoneNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    bind.ivClosePhone.setVisibility(View.VISIBLE);
                } else {
                    bind.ivClosePhone.setVisibility(View.GONE);
                }
                LogUtils.e("afterTextChanged -> " + s.length());
                if (s.toString().trim().length() == 11) {
                    bind.tvGetMsgCode.setSelected(true);
                    bind.tvGetMsgCode.setEnabled(true);
                } else {
                    bind.tvGetMsgCode.setSelected(false);
                    bind.tvGetMsgCode.setEnabled(false);
                }
            }
        });
        bind.etMsgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("afterTextChanged1 -> " + s.length());
                // Only the selected state depends on having 4 or more characters here; the enabled
                // state is not touched, and onBindPhone itself only rejects an empty code.
                bind.tvBindPhone.setSelected(s.length() >= 4);
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void onBindPhone() {
        String phoneNum = bind.etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        }
        // Holds the SMS code typed in etMsgCode, which is sent as the second argument of
        // changePhone.
        String password = bind.etMsgCode.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "请输入短信验证码");
            return;
        }
        showLoadingDialog("保存中...");
        LoginManager.getInstance().getLoginModel().changePhone(phoneNum, password, new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                //更新成功
                dismissLoadingDialog();
                // Stops the countdown so it no longer updates the button of a screen that is about
                // to finish.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Writes the new number into the shared UserInfo object before finishing, so
                // screens read afterwards see it.
                UserInfo.getUserInfo().setPhone_number(phoneNum);
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                // The toast joins the message and the numeric error code in the form "text :
                // code".
                ToastUtils.show(mAct, msg + " : " + code);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getMsgCode() {
        String phoneNum = bind.etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        }
        LoginManager.getInstance().getLoginModel().checkPhoneAndGetCode(phoneNum, new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                // Cancels a countdown still running from an earlier request before replacing it,
                // so two timers never drive the same button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 60 * 1000 ms in total with a 1000 ms interval gives a 60-second countdown on
                // tvGetMsgCode, ticking once a second.
                countDownTimer = new CountDownTimerUtils(bind.tvGetMsgCode, 60 * 1000, 1000);
                countDownTimer.start();
                //验证码获取成功！
            }

            @Override
            public void onErr(int code, String msg) {
                //获取验证码失败！
                ToastUtils.show(BindPhoneActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no tick reaches the views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
