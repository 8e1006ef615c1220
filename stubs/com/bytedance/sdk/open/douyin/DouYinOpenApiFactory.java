/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.douyin.DouYinOpenApiFactory): sign-in and share are services
 * and are not rebuilt. The api it makes counts Douyin as not installed and sends no request; handleIntent finds no
 * Douyin answer in any intent and reports it to onErrorIntent. */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null || config.clientKey == null || config.clientKey.isEmpty()) {
            return false;
        }
        sConfig = config;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity, sConfig);
    }

    /** init(config) followed by create(activity). */
    public static DouYinOpenApi create(Activity activity, DouYinOpenConfig config) {
        init(config);
        return create(activity);
    }

    private static final class Api implements DouYinOpenApi {
        private final Activity activity;
        private final DouYinOpenConfig config;

        Api(Activity activity, DouYinOpenConfig config) {
            this.activity = activity;
            this.config = config;
        }

        @Override
        public boolean isAppInstalled() {
            return false;
        }

        @Override
        public boolean isShareSupportFileProvider() {
            return false;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            return false;
        }

        @Override
        public boolean share(Share.Request request) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (handler != null) {
                handler.onErrorIntent(intent);
            }
            return false;
        }
    }
}
