package com.elbetra.assistants.model.network;

import android.text.TextUtils;

import com.elbetra.assistants.util.FaceParamsPrefs;

/**
 * 用于存放url的字符串常量
 */
public class UrlConfig {
    public final static String DEV_BASE_URL = "https://api.sample-app.example";
    public final static String DEV_BASE_URL_TEST = "http://203.0.113.10:8050";
    /**
     * Empty means not chosen yet; getServerUrl fills it on the first call and returns the cached
     * value after that.
     */
    public static String BASE_URL = "";
    public final static String USER_PRIVACY_URL = "https://h5.sample-app.example/regisDown/ys.html";
    public final static String FAQ_URL = "https://h5.sample-app.example/help/categories/1.html";
    public final static String ABOUT_URL = "https://h5.sample-app.example/help/categories/4.html";
    public final static String NOTE_URL = "https://h5.sample-app.example/help/categories/3.html";
    public final static String IMG_PREFIX_URL = "";

    public final static String VIDEO_VIDEO_NUM_DOWN = "https://media.sample-cdn.example/video/sphxz.mp4";


    public final static String VIDEO_BASE_URL = "https://material.sample-cdn.example/course/";//视频地址的前缀
    public final static String VIDEO_CLEAN_VIDEO_WATER_MARK = VIDEO_BASE_URL + "31.mp4";


    public final static String URL_HELP = "https://h5.sample-app.example/web-app/#/help/index";
    public final static String URL_BLUE_TOOTH_CONTROL_HELP = "https://h5.sample-app.example/web-app/#/help/index?id=13";
    public final static String URL_PHONE_CONTROL_HELP = "https://h5.sample-app.example/web-app/#/help/index?id=12";
    public final static String URL_MEMBER_CENTER = "https://h5.sample-app.example/regisDown/ffxy.html";
    public final static String URL_INVITE_TEACHING = "https://h5.sample-app.example/web-app/#/help/yqjq";
    public final static String URL_TEACHING = "https://h5.sample-app.example/video/videolist.html";
    public final static String ONLINE_CUSTER_URL = "https://h5.sample-app.example/web-app/#/help/kefu";
    /**
     * Format arguments are the token, then the uuid, in that order.
     */
    public final static String INVITE_GET_INCOME_TEST = "https://h5.sample-app.example/web-app/#/help/top?token=%s&platform=android&uuid=%s";
    public final static String INVITE_AWARD_URL = "https://h5.sample-app.example/regisDown/vip1.html";
    /**
     * Path and query of INVITE_GET_INCOME_TEST, kept apart so the same page can be built on
     * another host.
     */
    public final static String INVITE_GET_INCOME_PATH = "web-app/#/help/top";
    public final static String INVITE_GET_INCOME_PARAM = "token=%s&platform=android&uuid=%s";

    /**
     * Format arguments are the id, then the head value, in that order.
     */
    public final static String LIVE_PUSH_HELPER = "https://h5.sample-app.example/web-app/#/help/helpZb?id=%s&head=%s";


    /**
     * @return 服务器的BASE_URL
     */
    public static String getServerUrl() {
        // Once set, the choice lasts for the whole process; a later change to "server_url" has no
        // effect unless BASE_URL is cleared. When the flag was never stored, the default true
        // picks DEV_BASE_URL.
        if (!TextUtils.isEmpty(BASE_URL)) {
            return BASE_URL;
        }
        // the stored flag picks the production server, else the test server
        BASE_URL = FaceParamsPrefs.getBoolean("server_url", true) ? DEV_BASE_URL : DEV_BASE_URL_TEST;
        return BASE_URL;
    }


}
