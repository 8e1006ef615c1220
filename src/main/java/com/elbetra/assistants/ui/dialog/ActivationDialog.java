/*
 * Dialog where the user enters an activation code. The confirm button checks that the field is not
 * blank, then activate sends the user's phone, the code and this device's id to the server. A
 * response with code 0 shows a toast, posts an UpdateMemberEvent, notifies the optional
 * ActivationListener and dismisses. Other responses go to the host BaseActivity's handler, and
 * request failures show the error text. onCreate must run before activate, because it is what
 * finds the input field.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

public class ActivationDialog extends BaseDialog2 {
    private EditText inputField;
    /**
     * Optional; set by the caller and invoked only on success, just before the dialog dismisses.
     */
    public ActivationListener listener;
    public ActivationDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * 点击确定激活
     */
    private void onConfirmClick(View view) {
        String codeStr = this.inputField.getText().toString().trim();
        // The trimmed text is never null, so the empty check alone stops the request, including
        // for input made only of spaces.
        if (null == codeStr || "".equals(codeStr)) {
            ToastUtils.showToast(MyApp.appContext, "请填写激活码");
        } else {
            // 激活
            activate(UserInfo.getUserPhone());
        }
    }

    public void activate(String phone) {
        // Reads the field again instead of taking the code as a parameter, so the field must hold
        // the code when this is called.
        String codeStr = this.inputField.getText().toString().trim();
        String idStr = DeviceIdUtil.getDeviceId(MyApp.appContext);
        UserActivationCodeRequest updatePhoneRequest = new UserActivationCodeRequest(phone, codeStr, idStr);
        ApiWrapper.getInstance().userActivationCode(updatePhoneRequest, new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean conmdBean_) {
                try {
                    // A null response counts as a failure and goes to the else branch.
                    if (null != conmdBean_ && conmdBean_.getCode() == 0) {
                        ToastUtils.showToast(MyApp.getAppContext(), "激活成功");
                        EventBus.getDefault().post(new UpdateMemberEvent(0));
                        if(null != listener){
                            listener.onActivated();
                        }
                        dismiss();
                    } else {
                        // Hosts that are not a BaseActivity get no message when a code is
                        // rejected.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).handleBeanResponse(conmdBean_);
                        }
                    }

                } catch (Exception e) {
                    // Any exception in the success path, including one thrown by the listener, is
                    // printed and reported as an activation failure toast, and the dialog stays
                    // open.
                    e.printStackTrace();
                    ToastUtils.showToast(MyApp.getAppContext(), "激活失败");
                }
            }

            @Override
            public void onFailure(FailureModel message) {
                // Shows the error text carried by the FailureModel.
                ToastUtils.showToast(MyApp.getAppContext(), message.getErrorMessage());
            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The content is set before any lookup; the ids come from two different R classes.
        this.setContentView(R.layout.view_alert_activation_dialog);
        TextView titleView = (TextView) this.findViewById(com.bridatix.shoot.R.id.txt_title);
        this.inputField = (EditText) this.findViewById(R.id.edit_Text);
        Button confirmButton = (Button) this.findViewById(com.bridatix.shoot.R.id.btn_pos);
        // Forces the confirm button visible whatever the layout's default is.
        confirmButton.setVisibility(View.VISIBLE);

        this.findViewById(R.id.iv_dialog_close).setOnClickListener((view) -> {
            this.onCloseClick(view);
        });

        confirmButton.setOnClickListener((view) -> {
            this.onConfirmClick(view);
        });
    }

    public interface ActivationListener {
        void onActivated();
    }
}
