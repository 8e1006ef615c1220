/* Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): one-key login is a sign-in
 * service and is not rebuilt. No auth page is shown; getLoginToken answers onTokenFailed (code 600011, not available). */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** The SDK's code for "getting the token failed". */
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** The environment never supports one-key login here. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * timeout is ignored here, where the SDK bounds its token wait by it; with no listener nothing
     * is reported.
     */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_GET_TOKEN_FAIL);
        ret.setMsg("one-key login is not available");
        final String json = ret.toJsonString();
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(json));
    }

    /**
     * The page controls below have empty bodies, as no auth page exists; in the SDK, quitLoginPage
     * for one closes the shown page.
     */
    public void userControlAuthPageCancel() {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
