/*
 * Builds the signed WebSocket address for the avatar service from the platform config. The trimmed
 * server URL is passed with the API key and secret to UrlAuth.buildUrl, and that result is
 * returned unchanged. Both methods follow the same steps.
 */
package com.iflytek.avalibrary.constant;

import com.iflytek.avalibrary.AvatarPlatform;
import com.iflytek.avalibrary.AvatarPlatformConfig;
import com.iflytek.avalibrary.auth.UrlAuth;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.common.StringUtils;

public class UrlConstantHelper {

    public static final String TAG = "UrlConstantHelper";


    public static String getAvatarWebSocketUrl() {

        String originUrl = "";
        String finalUrl = "";
        AvatarPlatformConfig config = AvatarPlatform.getPlatformConfig();
        // Without a platform config both addresses stay empty, so the method returns an empty
        // string and logs an empty address.
        if(config != null) {
            String domain = config.getServerUrl();
            // An empty or missing server URL becomes an empty domain instead of null, so the
            // concatenation and signing below always receive a string, and any other URL has its
            // surrounding spaces trimmed.
            if(!StringUtils.isEmpty(domain)) {
                domain = domain.trim();
            } else {
                domain = "";
            }
            originUrl = domain + "";
            finalUrl = UrlAuth.buildUrl(
                    originUrl,
                    config.getApiKey(),
                    config.getApiSecret(),
                    "");
        }
        // 只记录未签名的地址，避免鉴权参数写入日志
        Logging.i(TAG, "getAvatarWebSocketUrl= " + originUrl);
        return finalUrl;
    }

    public static String getAvatarLocalWsUrl() {
        String originUrl = "";
        String finalUrl = "";
        AvatarPlatformConfig config = AvatarPlatform.getPlatformConfig();
        // Follows the same path as getAvatarWebSocketUrl, including the empty result when no
        // config is set.
        if(config != null) {
            String domain = config.getServerUrl();
            if(!StringUtils.isEmpty(domain)) {
                domain = domain.trim();
            } else {
                domain = "";
            }
            originUrl = domain + "";
            finalUrl = UrlAuth.buildUrl(
                    originUrl,
                    config.getApiKey(),
                    config.getApiSecret(),
                    "");
        }
        // 只记录未签名的地址，避免鉴权参数写入日志
        Logging.i(TAG, "getAvatarWebSocketUrl= " + originUrl);
        return finalUrl;
    }
}
