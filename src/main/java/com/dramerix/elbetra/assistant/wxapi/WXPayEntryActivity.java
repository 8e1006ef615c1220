package com.dramerix.elbetra.assistant.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.event.PayEvent;
import com.elbetra.assistants.utils.MD5Util;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.TreeMap;

/**
 * WeChat Pay callback: WeChat starts this screen with the pay result, which goes out as a PayEvent (errCode 0 is paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The app id WeChat registers the request under comes with the server's pay data. */
    public static String getAppId(PayBean payBean) {
        return payBean == null ? null : payBean.getAppId();
    }

    /** MD5 over the request's fields in key order, upper-cased, the form WeChat's app-pay sign takes. */
    public static String createSign(PayReq req) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return MD5Util.string2MD5(sb.toString()).toUpperCase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
