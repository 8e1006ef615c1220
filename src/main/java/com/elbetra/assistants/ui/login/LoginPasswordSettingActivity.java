/*
 * Lets the user set a login password for the phone number held in UserInfo, confirmed by an SMS
 * code. onResume shows the number, and the code button asks the login model from LoginManager to
 * send a code. On success it starts a 60-second countdown that keeps the button disabled. Submit
 * checks the phone, code and password, then calls setPassword and closes the screen on success.
 * The isCounting flag is shared by the countdown and onResume, and text watchers show or clear
 * inline errors through errorUIMessage.
 */
package com.elbetra.assistants.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.RegularUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class LoginPasswordSettingActivity extends BaseActivity implements View.OnClickListener{
    //手机号
    private TextView numberText;
    //验证码
    private EditText verificationEditText;
    //获取验证码
    private TextView verificationBtn;
    //验证框底部线
    private View smsCodeLine;
    //密码
    private EditText passwordEditText;
    //小眼睛
    private LinearLayout eyeLayout;
    private ImageView eyeImg;
    /**
     * True means the password is masked; it starts true, so the first eye click switches to plain
     * text, and it must stay in step with the transformation method set in onClick.
     */
    private boolean isHide = true;
    //密码部分下方的线
    private View passWordLine;
    //错误提示框
    private TextView mTvErrorCode;//验证码错误
    private TextView mErrorPassWord;//密码错误
    //设置登录密码
    private Button submitSetting;
    //倒计时
    private CountDownTimer timer;
    /**
     * Set true by DelaySend and false by onFinish; onResume reads it so that returning to the
     * screen never re-enables the code button mid-countdown.
     */
    private boolean isCounting = false;

    /**
     * Starts the screen with no extras; the phone number is not passed in the intent but read from
     * UserInfo in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPasswordSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password_setting);
        initView();
        setLister();
        // This enables the button unconditionally, but onResume runs afterwards and applies the
        // isCounting rule.
        verificationBtn.setEnabled(true);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Re-enabled on every resume unless a countdown is running.
        verificationBtn.setEnabled(!isCounting);
        // The number comes only from UserInfo; if it is null or empty, the TextView keeps its
        // layout text and the isPhone check on click decides what happens.
        String phone = UserInfo.getUserInfo().getPhoneNumber();
        if(phone != null && !"".equals(phone)){
            if(numberText != null){
                numberText.setText(phone);
            }
        }
    }

    //倒计时
    private void DelaySend() {
        if (timer != null) {
            timer.cancel();
        }
        isCounting = true;
        verificationBtn.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling again on every tick keeps the button off even if something else, such
                // as onResume, enabled it in between.
                verificationBtn.setEnabled(false);
                verificationBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Clears the flag before re-enabling, so a later onResume also leaves the button
                // enabled.
                isCounting = false;
                verificationBtn.setEnabled(true);
                verificationBtn.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void setLister() {
        submitSetting.setOnClickListener(this);
        verificationBtn.setOnClickListener(this);
        eyeLayout.setOnClickListener(this);

        // Any edit of the code field hides the type 0 error and restores the grey underline.
        verificationEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                errorUIMessage(false, 0,"");
            }
        });
        passwordEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the upper bound is checked while typing, on the untrimmed text: a
                // 21-character entry shows the 6-20 hint, and deleting back to 20 hides it again.
                if (s.length() > 20){
                    errorUIMessage(true, 1,"请设置密码长度为6-20位");
                } else {
                    errorUIMessage(false, 1,"");
                }
            }
        });

    }

    private void initView() {
        numberText = (TextView) findViewById(R.id.numberText);
        verificationEditText = (EditText) findViewById(R.id.verificationEditText);
        verificationBtn = (TextView) findViewById(R.id.verificationBtn);
        smsCodeLine = findViewById(R.id.smsCodeLine);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        eyeLayout = (LinearLayout) findViewById(R.id.eyeLayout);
        eyeImg = (ImageView) findViewById(R.id.eyeImg);
        passWordLine = findViewById(R.id.passWordLine);
        submitSetting = (Button) findViewById(R.id.submitSetting);

        CommTitleView mCommTitleView = (CommTitleView) findViewById(R.id.comm_title_view);
        mTvErrorCode = (TextView) findViewById(R.id.tv_error_code);
        mErrorPassWord = (TextView) findViewById(R.id.tv_error_password);
        //标题点击
        initTitleClick(mCommTitleView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.eyeLayout://密文
                //密码的显示和隐藏
                if (isHide) {
                    isHide = false;
                    eyeImg.setSelected(true);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isHide = true;
                    eyeImg.setSelected(false);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the switch, the cursor is put at the end of the trimmed text.
                if (passwordEditText != null && passwordEditText.getText().toString().trim().length() > 0) {
                    passwordEditText.setSelection(passwordEditText.getText().toString().trim().length());
                }
                break;
            case R.id.verificationBtn://获取验证码
                // The number is checked with RegularUtils.isPhone before any request; the loading
                // dialog is dismissed in both callbacks.
                if(RegularUtils.isPhone(numberText.getText().toString().trim())){
                    showLoadingDialog("正在获取.");

                    String phoneNumber = numberText.getText().toString().trim();
                    LoginManager.getInstance().getLoginModel().getMsgCode(phoneNumber, new ICallBack<Object>() {
                        @Override
                        public void onOk(Object o) {
                            dismissLoadingDialog();
                            // The countdown starts only after the request succeeds, so after a
                            // failure the button stays usable for a retry.
                            DelaySend();
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            dismissLoadingDialog();
                            // The error toast shows the returned message followed by the numeric
                            // code.
                            ToastUtils.show(mAct, msg+" : "+code);
                        }
                    });
                }else{
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.submitSetting://提交设置
                // Submit checks the phone again, then requires a non-empty trimmed code and
                // password; it stops at the first missing field with a toast.
                if(RegularUtils.isPhone(numberText.getText().toString().trim())){
                    //验证码不为空
                    String msgCode = verificationEditText.getText().toString().trim();
                    if(msgCode == null || "".equals(msgCode)){
                        Toast.makeText(this,"请输入短信验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //密码不为空
                    String password = passwordEditText.getText().toString().trim();
                    if(password == null || "".equals(password)){
                        Toast.makeText(this,"请设置登录密码",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String phoneNum = numberText.getText().toString().trim();
                    // This reads the same trimmed text as msgCode.
                    String verificationCode = verificationEditText.getText().toString().trim();
                    // Arguments go in the order phone, password, code; on success the activity
                    // finishes, and on error it stays open with the typed values intact.
                    LoginManager.getInstance().getLoginModel().setPassword(phoneNum, password, verificationCode, new ICallBack<Object>() {
                        @Override
                        public void onOk(Object o) {
                            //设置成功
                            ToastUtils.show(mAct, "登录密码设置成功");
                            //销毁页面
                            finish();
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            ToastUtils.show(mAct, msg+" ： "+code);
                        }
                    });
                }else{
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //UI错误提示，type = 0验证码错误 type = 1 密码格式错误
    public void errorUIMessage(boolean isSHow, int type, String message) {
        switch (type) {
            case 0:
                if (isSHow) {
                    smsCodeLine.setBackgroundColor(getResources().getColor(com.faceunity.R.color.color_ff4f5a));
                    mTvErrorCode.setVisibility(View.VISIBLE);
                    mTvErrorCode.setText(message + "");
                } else {
                    mTvErrorCode.setVisibility(View.GONE);
                    smsCodeLine.setBackgroundColor(getResources().getColor(com.faceunity.R.color.color_666666));
                }
                break;
            case 1:
            case 2:
                if (isSHow) {
                    passWordLine.setBackgroundColor(getResources().getColor(com.faceunity.R.color.color_ff4f5a));
                    mErrorPassWord.setVisibility(View.VISIBLE);
                    mErrorPassWord.setText(message + "");
                } else {
                    mErrorPassWord.setVisibility(View.GONE);
                    passWordLine.setBackgroundColor(getResources().getColor(com.faceunity.R.color.color_666666));
                }
                break;
        }
    }

}
