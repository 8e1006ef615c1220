/* Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): holds the platform keys the app sets. */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    /** The WeChat app id given to setWeixin, or null. */
    public static String getWeixinId() {
        return weixinId;
    }
}
