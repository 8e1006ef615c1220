/*
 * Logs in through the Douyin open SDK: loginWithDouYin builds the client once, checks that the app
 * is installed, stores a callback and sends an authorization request. The stored callback, read
 * back through getAuthCallback, passes a successful auth code to the inherited thirdPartyLogin and
 * forwards errors to the caller.
 */
package com.elbetra.assistants.account;

import android.app.Activity;

import com.elbetra.assistants.util.ToastUtils;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinLogin extends LoginService {
    /**
     * Replaced on every login attempt, so only the latest caller is notified.
     */
    private ResultCallback<Authorization.Response> authCallback;
    private DouYinOpenApi openApi;

    public DouYinLogin() {
    }

    private void requestAuthorization() {
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = "ww";
        request.callerLocalEntry = "com.dramerix.elbetra.assistant.douyinapi.DouYinEntryActivity";
        this.openApi.authorize(request);
    }

    /**
     * The client is built only once; later calls keep the client made with the first activity.
     */
    public void initApi(android.app.Activity activity) {
        if (openApi == null) {
            DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY");
            openApi = DouYinOpenApiFactory.create(activity, douYinOpenConfig);
        }
    }


    public void loginWithDouYin(Activity context,LoginCallback<Object> loginCallback) {

        initApi(context);

        // When the app is missing, this only shows a toast; loginCallback gets neither onSuccess
        // nor onError.
        if (!openApi.isAppInstalled()) {
            ToastUtils.showToast(context, "请先安装抖音app再使用");
            return;
        }

        this.authCallback = new ResultCallback<Authorization.Response>() {
            @Override
            public void onSuccess(Authorization.Response response) {
                // thirdPartyLogin trades the code for a token, then either fetches the user or
                // calls onBindPhoneRequired.
                thirdPartyLogin(2, response.authCode, loginCallback);
            }

            @Override
            public void onError(int i, String str) {
                if (loginCallback != null) {
                    loginCallback.onError(i, str);
                }
            }
        };

        requestAuthorization();
    }

    public DouYinOpenApi getOpenApi() {
        return openApi;
    }

    public LoginService.ResultCallback<Authorization.Response> getAuthCallback() {
        return authCallback;
    }
}
