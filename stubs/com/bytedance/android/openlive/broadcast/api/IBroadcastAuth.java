/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.IBroadcastAuth): the broadcast plugin's Douyin account API. */
package com.bytedance.android.openlive.broadcast.api;

import android.app.Activity;

import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.Token;

public interface IBroadcastAuth {
    void login(Activity activity, AccountAuthCallback callback);

    void login(Activity activity, boolean requireDataScope, boolean defaultAgree, AccountAuthCallback callback);

    void login(Activity activity, boolean requireDataScope, boolean defaultAgree, boolean requireGameLinkScope, AccountAuthCallback callback);

    AccountInfoResp getAccountInfo();

    void quitLogin();

    boolean isAuthorized();

    Token getAccessToken();

    void refreshToken(AccountAuthCallback callback);
}
