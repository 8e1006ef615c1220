/*
 * Static entry points that turn a price and a tier id into payment requests through the ApiWrapper
 * singleton. The tier id is sent as a string, and the third request field is null. For Alipay, the
 * caller's callback receives the server's order string. The WeChat call handles its own reply: it
 * passes the returned PayBean to the pay method of the bridge held by ComponentHub, or shows a
 * toast when the request fails.
 */
package com.elbetra.assistants.ui.mine;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.WxPayRequest;
import com.elbetra.assistants.util.ToastUtils;

import java.util.List;

public class MemberPayHelper {
    public static void payWithAlipay(int amount, int productId, BaseCallBack<String> baseCallBack) {
        PayRequest request = new PayRequest(amount, String.valueOf(productId), null);
        ApiWrapper.getInstance().aliPay(request, baseCallBack);
    }

    public static void loadMemberPrices(BaseCallBack<List<MemberPriceBean>> baseCallBack) {
        ApiWrapper.getInstance().getMemberRatingList(baseCallBack);
    }

    public static void payWithWechat(int amount, int productId) {
        WxPayRequest request = new WxPayRequest(amount, String.valueOf(productId), null);
        ApiWrapper.getInstance().wechatPay(request, new BaseCallBack<PayBean>() {
            @Override
            protected void onErr(int code, String error) {
                super.onErr(code, error);
                ToastUtils.showToast(MyApp.getAppContext(), "数据请求失败");
            }

            @Override
            protected void onOk(int code, String msg, PayBean payBean) {
                // The WeChat order data goes straight to the bridge, so no result reaches the
                // caller from this method.
                ComponentHub.getInstance().getBridge().pay(payBean);
            }
        });
    }
}
