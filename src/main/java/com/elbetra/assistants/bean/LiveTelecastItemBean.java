/*
 * Describes a live-push target by a string id code, a display name and an icon, and maps those
 * codes to names, icon resources and a help-page URL. The id constants are the shared keys. The
 * instance checks compare the bean's id against them, and the three static lookups switch on the
 * same codes, each falling back to a default for empty or unknown input.
 */
package com.elbetra.assistants.bean;

import android.text.TextUtils;

import com.dramerix.elbetra.assistant.R;

public class LiveTelecastItemBean {
    public static final String LIVE_PUSH_DOU_YIN = "1000";
    public static final String LIVE_PUSH_KS = "1001";
    public static final String LIVE_PUSH_WEI_SHI = "1002";
    public static final String LIVE_PUSH_VIDEO_NUMBER = "1003";
    public static final String LIVE_PUSH_PDD = "1004";
    public static final String LIVE_PUSH_TAO_BAO = "1005";
    public static final String LIVE_PUSH_DOUYU = "1006";

    /**
     * Catch-all code. No static lookup has a case for it, so each method returns its default.
     */
    public static final String LIVE_PUSH_OTHER = "9999";

    public boolean isSelect;
    public String id;
    public String name;
    public int iconId;

    public LiveTelecastItemBean(String id, String name, int iconId) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * Calls equals on the constant, so a null id returns false instead of throwing; the other
     * is-checks work the same way.
     */
    public boolean isDouYin() {
        return LIVE_PUSH_DOU_YIN.equals(id);
    }

    public boolean isDouYu() {
        return LIVE_PUSH_DOUYU.equals(id);
    }

    public boolean isKuaiShou() {
        return LIVE_PUSH_KS.equals(id);
    }

    public boolean isWeiShi() {
        return LIVE_PUSH_WEI_SHI.equals(id);
    }

    /**
     * Returns "" for null, for empty input and for any code without a case, which includes
     * LIVE_PUSH_TAO_BAO and LIVE_PUSH_OTHER.
     */
    public static String getName(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return "";
        } else {
            switch (platform) {
                case LIVE_PUSH_DOU_YIN:
                    return "抖音";
                case LIVE_PUSH_KS:
                    return "快手";
                case LIVE_PUSH_WEI_SHI:
                    return "微视";
                case LIVE_PUSH_VIDEO_NUMBER:
                    return "视频号";
                case LIVE_PUSH_PDD:
                    return "拼多多";
                case LIVE_PUSH_DOUYU:
                    return "斗鱼";
            }
            return "";
        }
    }

    /**
     * Falls back to R.mipmap.logo for null, empty or unmatched codes. For example, "1001" gives
     * rtmp_live_kuaishou, while "1005" gives logo.
     */
    public static int getIconId(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return R.mipmap.logo;
        } else {
            switch (platform) {
                case LIVE_PUSH_DOU_YIN:
                    return R.mipmap.rtmp_live_douyin;
                case LIVE_PUSH_KS:
                    return R.mipmap.rtmp_live_kuaishou;
                case LIVE_PUSH_WEI_SHI:
                    return R.mipmap.rtmp_live_weishi;
                case LIVE_PUSH_VIDEO_NUMBER:
                    return R.mipmap.rtmp_live_wx_video_number;
                case LIVE_PUSH_PDD:
                    return R.mipmap.rtmp_live_pdd;
                case LIVE_PUSH_DOUYU:
                    return R.mipmap.rtmp_live_douyu;
            }
            return R.mipmap.logo;
        }
    }

    /**
     * Maps the code to a help-page id: "1003" gives "9" and "1006" gives "2". Empty input and the
     * default branch both give "0", the same id as LIVE_PUSH_DOU_YIN.
     */
    public static String getLivePushHelperUrl(String platform) {
        String id;
        if (TextUtils.isEmpty(platform)) {
            id = "0";
        } else {
            switch (platform) {
                case LIVE_PUSH_DOU_YIN:
                    id = "0";
                    break;
                case LIVE_PUSH_KS:
                    id = "8";
                    break;
                case LIVE_PUSH_WEI_SHI:
                    id = "11";
                    break;
                case LIVE_PUSH_VIDEO_NUMBER:
                    id = "9";
                    break;
                case LIVE_PUSH_PDD:
                    id = "10";
                    break;
                case LIVE_PUSH_DOUYU:
                    id = "2";
                    break;
                default:
                    id = "0";
                    break;
            }
        }
        // The head parameter is always "0"; only the id part changes.
        return String.format("https://h5.help.example/app/#/help/helpZb?id=%s&head=%s", id, "0");
    }
}
