/*
 * Receives the Douyin open-platform callback intent and reports its result to the login callback
 * held by ComponentHub's Douyin login component. onCreate hands the intent to the open API, and
 * the open API calls back onReq, onResp or onErrorIntent on this activity. A successful
 * authorization leaves the activity open and registers it as the close listener, so the login
 * component finishes it later through onClose. onReq and onErrorIntent finish the activity at
 * once, and onResp finishes it after reporting a failure.
 */
package com.dramerix.elbetra.assistant.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.elbetra.assistants.util.ToastUtils;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler, LoginService.OnCloseListener {
    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The open API may be null; in that case the intent is not handled and none of the handler
        // methods below are called from here.
        DouYinOpenApi douYinOpenApi = ComponentHub.getInstance().getDouYinLogin().getOpenApi();
        if (douYinOpenApi != null) {
            douYinOpenApi.handleIntent(getIntent(), this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorIntent(Intent intent) {
        ToastUtils.showToast(this, "数据出错啦");
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoginService.ResultCallback<Authorization.Response> callback = ComponentHub.getInstance().getDouYinLogin().getAuthCallback();
        // 2: authorization response
        if (baseResp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) baseResp;
            // With no callback registered, an authorization response returns here and the activity
            // is not finished.
            if (callback == null) {
                return;
            }
            if (baseResp.isSuccess()) {
                // the activity is closed later through onClose()
                ComponentHub.getInstance().getDouYinLogin().setCloseListener(this);
                callback.onSuccess(response);
                return;
            } else {
                callback.onError(response.errorCode, response.errorMsg);
            }
        } else {
            if (callback != null) {
                callback.onError(baseResp.errorCode, baseResp.errorMsg);
            }
        }
        finish();
    }
}
