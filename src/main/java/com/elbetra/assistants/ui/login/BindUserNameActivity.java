/*
 * Lets the user set a user name and a login password. saveName checks both fields locally and
 * passes them to the login model's bindNameAndPassword, with this activity as the callback. On
 * success the trimmed name is stored as the nickname and persisted through
 * UserInfo.updateUserInfo, then onTitleRightClick opens MainActivity and finishes. On failure a
 * toast shows the message and the code. The title's right action takes the same route to
 * MainActivity without saving anything.
 */
package com.elbetra.assistants.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.databinding.ActivityBindUserNameBinding;

public class BindUserNameActivity extends BaseActivity implements ICallBack<Object> {
    private ActivityBindUserNameBinding bind;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindUserNameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityBindUserNameBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        bind.tvSave.setOnClickListener(v -> saveName());
    }

    @Override
    public void onTitleRightClick() {
        MainActivity.start(this);
        finish();
    }

    private void saveName() {
        String name = bind.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "用户名不能为空");
            return;
        }
        String password = bind.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "登录密码不能为空");
            return;
        }
        // The length is checked after trimming, so "  abc12  " counts as 5 characters and is
        // rejected, while lengths 6 to 20 inclusive pass.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show(this, "请设置密码长度为6-20位");
            return;
        }
        showLoadingDialog("保存中...");
        LoginManager.getInstance().getLoginModel().bindNameAndPassword(name, password, this);
    }

    @Override
    public void onOk(Object data) {
        dismissLoadingDialog();
        UserInfo userInfo = UserInfo.getUserInfo();
        // The name is read and trimmed again from etName when the callback arrives, and it matches
        // what saveName sent as long as the field is unchanged.
        String name = bind.etName.getText().toString().trim();
        userInfo.setNickName(name);
        UserInfo.updateUserInfo(userInfo);
        onTitleRightClick();
    }

    @Override
    public void onErr(int code, String msg) {
        dismissLoadingDialog();
        ToastUtils.show(this, msg + " : " + code);
    }
}
