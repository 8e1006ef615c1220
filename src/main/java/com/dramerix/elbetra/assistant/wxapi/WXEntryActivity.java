/*
 * Handles WeChat SDK responses for this app. Authorization (SendAuth) responses are reported to
 * the login callback held by ComponentHub's bridge, and every other response goes to the Umeng
 * callback activity base class. After it reports an authorization result, the activity finishes
 * itself.
 */
package com.dramerix.elbetra.assistant.wxapi;

import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            LoginService.ResultCallback<SendAuth.Resp> callback = ComponentHub.getInstance().getBridge().getLoginCallback();
            // Only the listed case values lead to a callback and finish(). Any other value returns
            // with nothing reported and the activity still open.
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    if (callback != null) {
                        callback.onSuccess((SendAuth.Resp) baseResp);
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (callback != null) {
                        callback.onError(baseResp.errCode, baseResp.errStr);
                    }
                    break;
                default:
                    return;
            }
            finish();
        } else {
            super.onResp(baseResp);
        }
    }
}
