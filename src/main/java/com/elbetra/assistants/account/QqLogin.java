/*
 * Signs in with QQ through the Tencent SDK and hands the access token to thirdPartyLogin with type
 * 1. login stores the caller's callback in a field that the shared IUiListener reads. The hosting
 * activity must pass its onActivityResult through so that the SDK can deliver the result to that
 * listener.
 */
package com.elbetra.assistants.account;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.elbetra.assistants.MyApp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLogin extends LoginService {

    private final Tencent tencent;
    /**
     * Replaced on each login call, so a pending result goes to the most recent caller.
     */
    private LoginCallback<Object> callback;

    public QqLogin() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApp.getAppContext(),
                "com.dramerix.elbetra.assistant.picker.fileprovider");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (response == null) {
                if (callback != null) {
                    callback.onError(-1, "登录失败, 数据为空");
                }
                return;
            }

            // Only a non-empty JSON object with an "access_token" reaches thirdPartyLogin. Every
            // other reply, including one that throws a JSONException, falls through to the error
            // at the end.
            if (response instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject == null || jsonObject.length() == 0) {
                    if (callback != null) {
                        callback.onError(-1, "登录失败, 数据为空");
                    }
                    return;
                }

                if (jsonObject.has("access_token")) {
                    try {
                        String accessToken = jsonObject.getString("access_token");
                        thirdPartyLogin(1, accessToken, callback);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (callback != null) {
                callback.onError(-1, "登录失败, 数据为空");
            }
        }

        @Override
        public void onWarning(int i) {
            if (callback != null) {
                callback.onError(-1, "用户取消");
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onError(-1, "用户取消");
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onError(uiError.errorCode, uiError.errorMessage);
            }
        }
    };

    public void login(Activity activity, final LoginCallback<Object> callback) {
        // When QQ is not installed, a toast is shown and the callback is neither stored nor
        // called.
        if (!tencent.isQQInstalled(activity)) {
            ToastUtils.showShort("请先安装QQ再使用");
            return;
        }
        this.callback = callback;
        tencent.login(activity, "all", listener);
    }
}
