/*
 * Dialog that takes a code typed by the user and submits it with ApiWrapper.userActivationCode. A
 * response with code 0 shows the server message and posts UpdateMemberEvent. Any other code goes
 * to onErr, which shows the message and code in a toast. Tapping the outer area or the close icon
 * dismisses the dialog.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class JoinTeamDialog extends BaseDialog {

    public JoinTeamDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.dialog_join_team);
        EditText etCode = (EditText) findViewById(R.id.et_invite_code);
        findViewById(R.id.fl_all).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener((v -> {
            String code = etCode.getText().toString().trim();
            joinTeam(code);
        }));
        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismiss());
    }

    private void joinTeam(String code) {
        // Input that is blank after trimming never reaches the server; only a toast is shown.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mAct, "请输入助手号");
            return;
        }

        UserActivationCodeRequest request = UserActivationCodeRequest.createActivationCode(code);
        ApiWrapper.getInstance().userActivationCode(request, new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // A delivered response can still carry a failure code, so the nonzero case goes
                // through the same onErr used for request failures, with no Call available.
                if (code == 0) {
                    ToastUtils.show(mAct,msg);

                    EventBus.getDefault().post(new UpdateMemberEvent());
                } else {
                    //错误
                    onErr(code,msg,null);
                }

                // Runs for both branches of a delivered response, so the dialog closes even on a
                // nonzero code; a failure that arrives only through onErr leaves it open.
                dismiss();
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                ToastUtils.show(mAct,msg+" : "+code);
            }
        });

    }


}
