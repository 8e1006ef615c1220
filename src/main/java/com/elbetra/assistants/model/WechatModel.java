package com.elbetra.assistants.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.WeChatManager;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat flows of the current screens: pay, customer service, the app's mini programs and
 * weixin:// links. Like DouYinModel, it runs LoginModel's login flows too.
 */
public class WechatModel extends LoginModel {

    private static IWXAPI createApi() {
        String appId = FaceParamsPrefs.getString("WX_APP_ID", "YOUR_WX_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getAppContext(), appId, true);
        api.registerApp(appId);
        return api;
    }

    /** Hands a server-made pay order to WeChat; the result comes back through WXPayEntryActivity. */
    public void wxPay(PayBean data) {
        new WeChatManager().pay(data);
    }

    /** Opens the WeChat customer service chat of company corpId at url. */
    public void openCustomerService(Activity activity, String corpId, String url) {
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(activity, "请先安装微信");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = url;
        api.sendReq(req);
    }

    /** Opens the app's video watermark removal mini program. */
    public void toClearVideoWater(Activity activity) {
        launchMiniProgram(activity, "WX_MINI_WATER_ID");
    }

    /** Opens the app's video-to-text mini program. */
    public void toGetVideoText(Activity activity) {
        launchMiniProgram(activity, "WX_MINI_TEXT_ID");
    }

    /** Opens a mini program at its start page; its id is the setting idKey, as the WeChat app id is. */
    private void launchMiniProgram(Activity activity, String idKey) {
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(activity, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = FaceParamsPrefs.getString(idKey, "");
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** A WeChat mini program link (weixin://dl/business/...). */
    public static boolean isWechatMiniUrl(String url) {
        return url != null && url.startsWith("weixin://dl/business");
    }

    /** Any other weixin:// link, such as a public account page. */
    public static boolean isWechatUrl(String url) {
        return url != null && url.startsWith("weixin://");
    }

    public static void parseMiniUrl(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openWeChatPublicAccount(Activity activity, String url) {
        openUrl(activity, url);
    }

    private static void openUrl(Activity activity, String url) {
        if (!createApi().isWXAppInstalled()) {
            ToastUtils.show(activity, "请先安装微信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
