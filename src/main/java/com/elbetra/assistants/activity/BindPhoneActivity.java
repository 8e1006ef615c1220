/*
 * Binds a phone number to the account through the login service, then sends the user on to the
 * next screen. The user first requests an SMS code, which starts a countdown tied to the code
 * button. The user then submits the number and code, and this activity is itself the callback for
 * that submission. On success it opens the user-name setup screen when the returned user has no
 * nickname, otherwise the main screen, and closes itself. On failure the form is swapped for a
 * result panel, and the bottom button then leads to login instead of saving.
 */
package com.elbetra.assistants.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.SmsCountdownTimer;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class BindPhoneActivity extends BaseActivity implements LoginService.ResultCallback<Object> {

    private EditText phoneNumberEdit, smsCodeEdit;
    private TextView getCodeButton;
    private TextView bindButton;
    private CountDownTimer countDownTimer;
    /**
     * Screen state set by showBindState: 0 shows the form and makes the bottom button submit; any
     * other value shows the result panel and makes the button open the login screen.
     */
    private int mode = 0;
    private View bindLayout, resultLayout;
    private View resultIcon;
    private TextView resultText;

    private void requestSmsCode() {
        String phoneNum = phoneNumberEdit.getText().toString().trim();
        // Only the trimmed length is checked: exactly 11 characters, so a 10- or 12-character
        // entry stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        ComponentHub.getInstance().getLoginService().sendVerificationCode(phoneNum, new LoginService.ResultCallback<Object>() {
            @Override
            public void onError(int code, String error) {
                ToastUtils.showToast(BindPhoneActivity.this, error + " : " + code);
            }

            @Override
            public void onSuccess(Object o) {
                // Cancels a countdown left from an earlier request so two timers do not drive the
                // same button at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs for 60000 ms with a tick every 100 ms, bound to the code button.
                countDownTimer = new SmsCountdownTimer(getCodeButton, 60000, 100);
                countDownTimer.start();
            }
        });
    }

    private void onGetCodeClicked(View v) {
        requestSmsCode();
    }

    private void onBindClicked(View v) {
        if (mode == 0) {
            submitBind();
        } else {
            LoginActivity.start(this, 0);
            finish();
        }
    }

    private void submitBind() {
        String phoneNum = phoneNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        String smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, "请输入短信验证码");
            return;
        }
        // The loading indicator is cleared by hideLoading in whichever of onSuccess or onError
        // bindPhone2 invokes.
        showLoading("保存中...");
        ComponentHub.getInstance().getLoginService().bindPhone2(phoneNum, smsCode, this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    // mode 为 0 时显示绑定表单，否则显示绑定结果
    @SuppressLint("SetTextI18n")
    private void showBindState(int mode, int error) {
        this.mode = mode;
        if (mode == 0) {
            bindButton.setText("保  存");
            bindLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.INVISIBLE);
        } else {
            bindButton.setText("登  陆");
            bindLayout.setVisibility(View.INVISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            resultIcon.setSelected(false);

            String phoneNumberString = phoneNumberEdit.getText().toString().trim();
            // Masks the middle digits: 12345678901 becomes 123****8901; this relies on the number
            // having passed the 11-character check in submitBind.
            String phone = phoneNumberString.substring(0, 3) + "****" + phoneNumberString.substring(7);
            // The error argument carries the service's error code; only code 1 is worded as a
            // failed binding, and any other code as a number that is already bound.
            if (error == 1) {
                resultText.setText("手机号 " + phone + " 绑定失败");
            } else {
                resultText.setText("手机号 " + phone + " 已经绑定");
            }
        }
    }

    private void initView() {
        phoneNumberEdit = findViewById(R.id.et_phone_num);
        smsCodeEdit = findViewById(R.id.et_password);
        getCodeButton = findViewById(R.id.tv_get_msg_code);
        bindButton = findViewById(R.id.tv_bind_phone);
        bindLayout = findViewById(R.id.ll_bind_phone_layout);
        resultLayout = findViewById(R.id.ll_bind_phone_result_layout);
        resultIcon = findViewById(R.id.iv_bind_phone_result);
        resultText = findViewById(R.id.tv_bind_phone_result);

        getCodeButton.setOnClickListener(v -> {
            onGetCodeClicked(v);
        });
        bindButton.setOnClickListener(v -> {
            onBindClicked(v);
        });
    }

    @Override
    public void onError(int code, String error) {
        hideLoading();
        ToastUtils.showToast(this, error + " : " + code);
        // Mode 2 is a non-zero value, so the result panel appears and the button switches to
        // opening the login screen.
        showBindState(2, code);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        bindBackButton();
        setTitleText("绑定手机号");
        initView();
        showBindState(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running when the activity is destroyed, so it no longer updates
        // the button afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        // A UserInfo with an empty nickname sends the user to set a name first; any other result,
        // including a payload that is not a UserInfo, goes to the main screen.
        if (data instanceof UserInfo && TextUtils.isEmpty(((UserInfo) data).getNickName())) {
            BindUserNameActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finish();
    }
}
