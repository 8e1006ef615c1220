/*
 * Dialog for entering an invite code to activate membership. Confirm trims the input and sends it
 * with the user's phone and a device id. A reply with code 0 shows success, posts an
 * UpdateMemberEvent so that subscribers can refresh membership state, and closes the dialog. Any
 * other outcome shows a toast and leaves the dialog open for another try.
 */
package com.elbetra.assistants.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

public class JoinTeamDialog extends BaseDialog2 {
    public JoinTeamDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_team);
        AppCompatEditText editText = findViewById(R.id.et_invite_code);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirmClick(editText, v));
        findViewById(R.id.iv_dialog_close).setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(AppCompatEditText editText, View view) {
        Editable editableText = editText.getText();
        String content = editableText.toString();
        // Trimming first means input made only of spaces counts as empty and is rejected without a
        // request.
        content = content.trim();
        activateInviteCode(content);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void activateInviteCode(String inviteCode) {
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showToast(activity, "请输入邀请码");
            return;
        }
        // The request ties the code to the signed-in phone number and to this device's id.
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        UserActivationCodeRequest request = new UserActivationCodeRequest(
                UserInfo.getUserPhone(), inviteCode, deviceId
        );
        ApiWrapper.getInstance().userActivationCode(request, new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean conmdBean) {
                // A missing reply body counts as a failed activation.
                if (conmdBean == null) {
                    ToastUtils.showToast(activity, "激活失败");
                    return;
                }
                // Only code 0 counts as success, and only then is the event posted and the dialog
                // closed.
                if (conmdBean.getCode() == 0) {
                    ToastUtils.showToast(activity, "激活成功");
                    EventBus.getDefault().post(new UpdateMemberEvent(0));
                    dismiss();
                } else {
                    // Non-zero codes show the server's message as it was sent.
                    ToastUtils.showToast(activity, conmdBean.getMessage());
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                // Request failures show the failure model's message, and the dialog stays open.
                ToastUtils.showToast(activity, failureModel.getErrorMessage());
            }
        });
    }
}
