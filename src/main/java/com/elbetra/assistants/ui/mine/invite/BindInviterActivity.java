/*
 * Lets the user enter an inviter's phone number and bind it through MeModel.bindInviter. The
 * submit button stays disabled until the field holds at least 11 characters. On tap, the trimmed
 * text is validated again. A successful bind shows the server reply as a toast, posts
 * UpdateMemberEvent on the default EventBus and closes the screen.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.mine.MeModel;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.RegularUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

public class BindInviterActivity extends BaseActivity {

    private RoundTextView tvBindInviter;

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindInviterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_inviter);

        EditText etPhoneNum = findViewById(R.id.et_phone_num);
        tvBindInviter = findViewById(R.id.tv_bind_inviter);

        // Disables the button while the field starts empty; the watcher below checks again on
        // every edit, e.g. 10 characters keep it disabled and 11 enable it.
        checkState(false);

        etPhoneNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkState(s.length() >= 11);
            }
        });
        tvBindInviter.setOnClickListener(v -> {
            String phone = etPhoneNum.getText().toString().trim();
            bind(phone);
        });


        CommTitleView mCommTitleView = (CommTitleView) findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);

    }

    private void checkState(boolean isEnable) {
        tvBindInviter.setEnabled(isEnable);
    }

    private void bind(String phoneNum) {
        // The length check in the watcher counts untrimmed text, so padding spaces can enable the
        // button; this check on the trimmed value is what rejects such input.
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        }

        MeModel.bindInviter(phoneNum, new ICallBack<String>() {
            @Override
            public void onOk(String data) {
                ToastUtils.show(mAct, data);
                EventBus.getDefault().post(new UpdateMemberEvent());
                finish();
            }

            @Override
            public void onErr(int code, String errMsg) {
                // The screen stays open on failure so the user can correct the number and retry.
                ToastUtils.show(mAct, errMsg + " : " + code);
            }
        });
    }
}
