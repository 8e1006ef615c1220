/*
 * Lets the user bind an inviter by entering a phone number, which is sent through
 * InviteApi.bindInvitationCode. The bind button is disabled and grey at first, and a text watcher
 * enables it and turns it green once the field holds at least 11 characters. On click, the trimmed
 * text is checked again for a length of exactly 11 before any request is made. A successful bind
 * shows the server message, posts UpdateMemberEvent(0) on the default EventBus and closes the
 * screen. A failure shows the message and error code.
 */
package com.elbetra.assistants.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ColorUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.util.SimpleTextWatcher;
import com.elbetra.assistants.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.bridatix.shoot.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc:绑定邀请人
 */
public class BindInviterActivity extends BaseActivity {
    /**
     * Assigned in onCreate before setBindButtonEnabled is first called, so the styling calls never
     * see it null.
     */
    private RoundTextView bindButton;

    private void bindInviter(String s) {
        // This is stricter than the button rule, which uses the untrimmed length and "at least
        // 11". For example, 12 digits enable the button but fail here. Eleven digits with
        // surrounding spaces enable it and pass after trimming.
        if (TextUtils.isEmpty(s) || s.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        InviteApi.bindInvitationCode(s, new InviteApi.InviteBindCallback<String>() {

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showToast(currentActivity, msg + " : " + code);
            }

            @Override
            public void onSuccess(String msg) {
                ToastUtils.showToast(currentActivity, msg);
                // Posted on the default EventBus before finish(), so any subscriber registered for
                // UpdateMemberEvent receives it.
                EventBus.getDefault().post(new UpdateMemberEvent(0));
                finish();
            }
        });
    }

    private void setBindButtonEnabled(boolean isEnable) {
        bindButton.setEnabled(isEnable);
        if (isEnable) {
            // Enabled and disabled states each set both the background and the text colour, so
            // each call fully resets the look.
            bindButton.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.color_277660));
            bindButton.setTextColor(Color.WHITE);
        } else {
            bindButton.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.color_f6f6f6));
            bindButton.setTextColor(ColorUtils.getColor(R.color.color_999999));
        }
    }

    private void onBindClick(EditText accountText, View view) {
        String trim = accountText.getText().toString().trim();

        bindInviter(trim);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindInviterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_bind_inviter);
        EditText accountText = findViewById(com.dramerix.elbetra.assistant.R.id.et_phone_num);
        bindButton = findViewById(com.dramerix.elbetra.assistant.R.id.tv_bind_inviter);

        bindBackButton();
        setTitleText("邀请加人");
        // The watcher only fires on edits, so the initial state has to be set here explicitly.
        setBindButtonEnabled(false);
        accountText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so deleting back below 11 characters disables the
                // button again.
                setBindButtonEnabled(s.length() >= 11);
            }
        });

        bindButton.setOnClickListener(view -> onBindClick(accountText, view));
    }
}
