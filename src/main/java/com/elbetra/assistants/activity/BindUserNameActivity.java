/*
 * Lets the user set a nickname and a login password, and submits both through the login service
 * with this activity as the callback. A Skip action in the navigation bar and a successful save
 * both open the main screen and close this one. An error only shows a toast and leaves the form
 * open for another try.
 */
package com.elbetra.assistants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

/**
 * 设置完成后进入MainActivity。
 */
public class BindUserNameActivity extends BaseActivity implements LoginService.ResultCallback<Object> {

    private EditText nameEdit, passwordEdit;


    private void onSkipClicked(View v) {
        MainActivity.start(this);
        finish();
    }

    private void onSaveClicked(View v) {
        submitUserName();
    }

    private void submitUserName() {
        String nickName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(this, "用户名不能为空");
            return;
        }
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "登陆密码不能为空");
            return;
        }
        // Only the lower bound is checked here: a 7-character password stops with a toast, while
        // longer ones of any length pass.
        if (password.length() < 8) {
            ToastUtils.showToast(this, "请设置密码长度为8-20位");
            return;
        }
        showLoading("保存中...");
        ComponentHub.getInstance().getLoginService().updateUser2(nickName, password, this);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, BindUserNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onError(int code, String error) {
        hideLoading();
        ToastUtils.showToast(this, error + " : " + code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_name);
        bindBackButton();
        setTitleText("设置用户名");
        // The navigation bar's right-hand text view, taken from the bs_ucrop resource IDs, is
        // relabelled and wired as the Skip action.
        TextView rightText = findViewById(com.landetro.bs_ucrop.R.id.navRightText);
        rightText.setText("跳过");
        rightText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.color_277660));
        rightText.setOnClickListener((v -> {
            onSkipClicked(v);
        }));
        nameEdit = findViewById(R.id.et_name);
        passwordEdit = findViewById(R.id.et_password);
        findViewById(R.id.tv_save).setOnClickListener((v -> {
            onSaveClicked(v);
        }));
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        UserInfo userInfo = UserInfo.getUserInfo();
        // The nickname is read back from the input field, not from the callback data, and written
        // into the cached UserInfo; the password is not stored locally.
        userInfo.setNickName(nameEdit.getText().toString().trim());
        UserInfo.updateUserInfo(userInfo);
        MainActivity.start(this);
        finish();
    }
}
