/* Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): a sign-in service, not rebuilt. QQ counts as not
 * installed; a login request answers through its listener with an error saying so. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** The QQ SDK's code for "QQ is not installed". */
    public static final int ERROR_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null)));
        }
        return ERROR_NOT_INSTALLED;
    }

    /** No QQ request was ever started here, so no activity result belongs to one. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
