/*
 * Sends two invite-related requests through the ApiWrapper singleton. fetchInviteData reads the
 * invite URL out of an untyped response map and stores it in the static MyApp.tempName, and
 * ignores every failure. bindInvitationCode submits a code and turns each response or failure it
 * receives into one call on an optional InviteBindCallback.
 */
package com.elbetra.assistants.ui.mine;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;

public class InviteApi {
    public static void fetchInviteData() {
        LogUtil.logInfo("BS__InComeFragment.initInviteData");
        ApiWrapper.getInstance().getInviteData(new ApiWrapper.CallbackListener<ConmdBean>() {

            @Override
            public void onFinish(ConmdBean response) {
                if (response != null) {
                    try {
                        Object temp = response.getData();
                        // The data arrives untyped, so Gson holds a JSON object as a
                        // LinkedTreeMap. Any other shape makes the cast throw, the catch only
                        // prints the trace, and MyApp.tempName keeps its old value.
                        LinkedTreeMap data = (LinkedTreeMap) temp;
                        String nid = (String) data.get("inviteUrl");
                        MyApp.tempName = nid;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are dropped, so MyApp.tempName keeps whatever it held before.
            @Override
            public void onFailure(FailureModel errorModel) {
            }

        });
    }

    /**
     * The callback may be null, and every branch checks it before reporting.
     */
    public static void bindInvitationCode(String code, final InviteBindCallback<String> callback) {
        ApiWrapper.getInstance().invitationBind(new BindInvitationModel(code), new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean response) {
                // A missing response is reported with a fixed failure text and code -1. onFailure
                // uses the same fallback when it gets no error model.
                if (response == null) {
                    if (callback != null) {
                        callback.onError("绑定失败", -1);
                    }
                    return;
                }
                // Only code 0 counts as success. Any other code passes the server's message and
                // code through, so a response with code 5 reaches onError(message, 5).
                if (response.getCode() == 0) {
                    if (callback != null) callback.onSuccess("绑定成功");
                } else {
                    if (callback != null) callback.onError(response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(FailureModel errorModel) {
                if (errorModel == null) {
                    if (callback != null) {
                        callback.onError("绑定失败", -1);
                    }
                    return;
                }
                if (callback != null) callback.onError(errorModel.getErrorMessage(), errorModel.getCode());
            }
        });
    }

    /**
     * The result type is generic; bindInvitationCode uses String and passes a fixed success text.
     */
    public interface InviteBindCallback<T> {
        void onSuccess(T result);
        void onError(String message, int code);
    }
}
