package com.elbetra.assistants.model.network;

import android.text.TextUtils;

import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.util.FaceParamsPrefs;

import java.util.HashMap;
import java.util.Map;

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


    /** The H5 site: web pages of the app (agreements, help, payment notes) live under it. */
    public final static String BASE_H5 = "https://h5.sample-app.example/";
    /** The help centre; each help page below is one of its entries. */
    public final static String HELP_BASE_URL = URL_HELP;
    public final static String URL_USER_SERVICE = BASE_H5 + "regisDown/yhxy.html";
    public final static String URL_YINSI = USER_PRIVACY_URL;
    public final static String URL_MATERIAL_AGREEMENT = BASE_H5 + "regisDown/sctgxy.html";
    public final static String URL_MATERIAL_AGREEMENT1 = BASE_H5 + "regisDown/sctgxy1.html";
    public final static String URL_MATERIAL_REWARD_DESC = BASE_H5 + "regisDown/scjlsm.html";
    public final static String URL_SHIMING = BASE_H5 + "regisDown/smrz.html";
    public final static String URL_PAY_MEMBER = BASE_H5 + "regisDown/hyfw.html";
    public final static String URL_PAY_SUCAI = BASE_H5 + "regisDown/scgm.html";
    public final static String URL_PAY_COIN = BASE_H5 + "regisDown/jbcz.html";
    public final static String URL_PAY_AI = BASE_H5 + "regisDown/aifw.html";
    public final static String URL_PAY_SPACE = BASE_H5 + "regisDown/kjgm.html";
    public final static String URL_HYTQ = BASE_H5 + "web-app/#/help/hytq";
    public final static String URL_HYDB = BASE_H5 + "web-app/#/help/hydb";
    public final static String URL_FEEDBACK = BASE_H5 + "web-app/#/help/feedback";
    public final static String URL_CHECK_TEXT = BASE_H5 + "web-app/#/tool/checkText?";
    public final static String URL_HOME_TOOL = BASE_H5 + "web-app/#/tool/index";
    /** Format argument: the search words. */
    public final static String URL_HELP_SEARCH = BASE_H5 + "web-app/#/help/search?key=%s";
    public final static String URL_HELP_PHONE_CONTROL = URL_PHONE_CONTROL_HELP;
    public final static String URL_HELPER_LIVE_BG = HELP_BASE_URL + "?id=live_bg";
    public final static String URL_HELPER_LIVE_MUSIC = HELP_BASE_URL + "?id=live_music";
    public final static String URL_HELPER_LIVE_FONT = HELP_BASE_URL + "?id=live_font";
    public final static String URL_HELPER_LIVE_SETTING = HELP_BASE_URL + "?id=live_setting";
    public final static String URL_HELPER_LIVE_LAYER = HELP_BASE_URL + "?id=live_layer";
    public final static String URL_HELPER_LIVE_CAMERA = HELP_BASE_URL + "?id=live_camera";
    public final static String URL_HELPER_OFF_LINE = HELP_BASE_URL + "?id=off_line";
    public final static String URL_HELPER_MULTI = HELP_BASE_URL + "?id=multi";
    public final static String URL_HELPER_ANCHOR = HELP_BASE_URL + "?id=anchor";
    public final static String URL_HELPER_GAME = HELP_BASE_URL + "?id=game";
    public final static String URL_HELPER_WIDGET = HELP_BASE_URL + "?id=widget";
    public final static String URL_HELPER_SVGA = HELP_BASE_URL + "?id=svga";
    public final static String URL_HELPER_SPORT = HELP_BASE_URL + "?id=sport";
    public final static String URL_HELPER_PRE = HELP_BASE_URL + "?id=pre";
    public final static String URL_HELPER_PHANTOM = HELP_BASE_URL + "?id=phantom";
    public final static String URL_HELPER_COLOR = HELP_BASE_URL + "?id=color";
    public final static String URL_HELPER_CLOCK = HELP_BASE_URL + "?id=clock";
    public final static String URL_HELPER_CAMERA_FLAG = HELP_BASE_URL + "?id=camera_flag";
    public final static String URL_HELPER_BACKUP = HELP_BASE_URL + "?id=backup";
    public final static String URL_HELPER_ANIM_PATH = HELP_BASE_URL + "?id=anim_path";

    /** Headers for playing the H5 site's media (its CDN checks the Referer). */
    public final static Map<String, String> refererMap = new HashMap<>();

    static {
        refererMap.put("Referer", BASE_H5);
    }

    /** True when the app talks to the production server (the "server_url" setting, true when unset). */
    public static boolean isProduce() {
        return FaceParamsPrefs.getBoolean("server_url", true);
    }

    /**
     * Adds the user's token, platform and device id to a web page's address, after its "?" (or as
     * further "&" parameters when it already has some).
     */
    public static String addUserToken(String url) {
        String params = UserInfo.getWebInfo().substring(1);
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + params;
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /**
     * @return 服务器的BASE_URL
     */
    public static String getServerUrl() {
        // The system property "app.server_url" (set by the backend stand-in's start()) wins over
        // the fixed hosts and over the cache, so no run or test calls them.
        String local = System.getProperty("app.server_url");
        if (!TextUtils.isEmpty(local)) {
            return BASE_URL = local;
        }
        // Otherwise, once set, the choice lasts for the whole process; a later change to "server_url" has no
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
