/*
 * Shows the account-security menu: account cancellation, login-password setup, phone change, and
 * real-name verification. Changing the phone first asks for confirmation in a dialog. Verification
 * opens one of two screens depending on UserInfo.isUserVerify(). The phone number and verification
 * labels are refreshed in onResume, so returning from any child screen shows the current state.
 */
package com.elbetra.assistants.ui.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.login.BindPhoneActivity;
import com.elbetra.assistants.ui.login.LoginPasswordSettingActivity;
import com.dramerix.elbetra.assistant.databinding.ActivityAccountSafeBinding;

/**
 * 账户安全
 */
public class AccountSafeActivity extends BaseActivity {
    private ActivityAccountSafeBinding bind;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityAccountSafeBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        initListener();
    }

    private void initListener() {
        //注销账户
        bind.logOutLayout.setOnClickListener(view -> {
            AccountClearDescActivity.Companion.start(this);
        });

        //设置登录密码
        bind.setLoginPasswordLayout.setOnClickListener(view -> LoginPasswordSettingActivity.start(this));

        //更换手机号
        bind.llBindPhoneItem.setOnClickListener(view -> changePhone());

        //实名认证
        bind.llVerify.setOnClickListener(view -> {
            // Checked at click time, not at creation, so a verification finished on another screen
            // sends the user to the info screen instead of the form.
            if (UserInfo.isUserVerify()) {
                AccountVerifyInfoActivity.Companion.start(this);
            } else {
                AccountVerifyActivity.Companion.start(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume rather than once in onCreate, so a number changed in
        // BindPhoneActivity appears on return.
        bind.tvPhone.setText(UserInfo.getUserPhone());
        checkUserVerify();
    }

    /**
     * Exactly one of the two labels is visible at a time; INVISIBLE rather than GONE keeps both
     * occupying their layout space.
     */
    private void checkUserVerify() {
        if (UserInfo.isUserVerify()) {
            bind.tvVerify.setVisibility(View.VISIBLE);
            bind.tvVerify2.setVisibility(View.INVISIBLE);
        } else {
            bind.tvVerify.setVisibility(View.INVISIBLE);
            bind.tvVerify2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * BindPhoneActivity opens only from the dialog's OK listener.
     */
    private void changePhone() {
        new CommDialog(this, "温馨提示", "确定修改手机号", "确定")
                .setDialogOkListener(o -> BindPhoneActivity.start(this)).show();
    }
}
