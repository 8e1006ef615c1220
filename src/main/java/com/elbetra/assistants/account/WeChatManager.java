/*
 * Handles WeChat sign-in and payment through the WeChat OpenSDK. loginWithWeChat stores a
 * ResultCallback that sends the auth code to thirdPartyLogin with type 0, then sends the auth
 * request. That callback is reachable only through getLoginCallback, and nothing here invokes it.
 * pay builds a PayReq from a PayBean and sends it.
 */
package com.elbetra.assistants.account;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramerix.elbetra.assistant.wxapi.WXPayEntryActivity;

/**
 * 微信Api接口调用
 */
public class WeChatManager extends LoginService {

    private final IWXAPI api;
    private ResultCallback<SendAuth.Resp> mResultCallback;

    public WeChatManager() {
        // The app id comes from FaceParamsPrefs, falling back to a fixed value when none is
        // stored.
        String weixinId = FaceParamsPrefs.getString("WX_APP_ID","YOUR_WX_APP_ID");
        api = WXAPIFactory.createWXAPI(MyApp.getAppContext(), weixinId, true);
        api.registerApp(weixinId);
    }

    private void sendAuthRequest() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(MyApp.getAppContext(), "请先安装抖音app再使用");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lvmu_wechat_login";
        // The current time in milliseconds, as text, tags this request.
        req.transaction = System.currentTimeMillis() + "";
        api.sendReq(req);
    }

    public ResultCallback<SendAuth.Resp> getLoginCallback() {
        return mResultCallback;
    }

    public void loginWithWeChat(final LoginCallback<Object> callback) {
        this.mResultCallback = new ResultCallback<SendAuth.Resp>() {

            @Override
            public void onSuccess(SendAuth.Resp data) {
                thirdPartyLogin(0, data.code, callback);
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        };

        // The callback is stored before the install check in sendAuthRequest, so it stays set even
        // when no request is sent.
        sendAuthRequest();
    }

    public void pay(PayBean payReq) {
        // The pay app id comes from the PayBean. It is registered with the api before the request
        // is built and again before sending.
        String weixinId = WXPayEntryActivity.getAppId(payReq);
        api.registerApp(weixinId);
        final PayReq req = new PayReq();
        req.appId = weixinId;
        req.partnerId = payReq.getPartnerId();
        req.prepayId = payReq.getPrepayId();
        req.nonceStr = payReq.getNonceStr();
        req.timeStamp = payReq.getTimeStamp() + "";
        req.packageValue = "Sign=WXPay";
        req.sign = WXPayEntryActivity.createSign(req);
        LogUtil.logInfo("BS_PAY_sign_self:" + req.sign);
        // The request goes out with the PayBean's signature, replacing the one computed from the
        // fields above.
        req.sign = payReq.getSign();
        LogUtil.logInfo("BS_PAY_sign_xf:" + req.sign);
        api.registerApp(weixinId);
        api.sendReq(req);
    }

}
