/*
 * Describes one page entry with an id, two text fields, a link, a picture and a type, alongside
 * string constants naming page kinds that this class does not reference itself. Most text getters
 * turn null into an empty string so callers can bind them directly, but getId and getType return
 * the raw value. getBannerTitle falls back from title to scrollBar, and createPage builds an entry
 * that carries only a url.
 */
package com.elbetra.assistants.model.bean;

import android.text.TextUtils;

public class AppPageBean {
    public static final String MATERIAL_FORWARDING = "material_forwarding";
    public static final String RES = "RES";
    public static final String USER_INFO = "USER_INFO";
    public static final String SCROLL = "SCROLL";//banner
    public static final String ADVER = "ADVER";
    public static final String SEC_ADVER = "SEC_ADVER";
    public static final String MEMBER_BACK = "MEMBER_BACK";
    public static final String PAY_BANNER = "PAY_BANNER";
    public static final String PAY_ADD_GROUP = "PAY_ADD_GROUP";
    public static final String PLATFORM_MATERIAL = "platform_material";

    /**
     * 视频水印切换助手
     */
    public static final String VIDEO_EDIT = "video_edit";

    /**
     * 视频水印去除
     */
    public static final String VIDEO_WATER_MARK_DISLODGE = "video_water_mark_dislodge";

    /**
     * 投稿中心
     */
    public static final String SCREENCAP_LIVE = "screencap_live";

    /**
     * 邀请分享页面 邀约送礼 算力券 肉币 空间 ai人
     */
    public static final String INVITATION_AWARD = "invitation_award";
    /**
     * 会员中心
     */
    public static final String MEMBER_CENTER = "member_center";
    public static final String MEMBER_CENTER_SPACE = "member_center_space";
    public static final String MEMBER_CENTER_COIN = "member_center_coin";
    public static final String MEMBER_CENTER_AIREN = "member_center_airen";

    public static final String OPEN_MY_TEAMS_PAGE = "open_my_teams_page";//我的团队
    public static final String OPEN_INVITE_SHARE_PAGE = "open_invite_share_page";//邀请分享函

    private String id;
    private String scrollBar; //文本
    private String title; //标题
    /**
     * Public, so callers can write it without setUrl; getUrl still maps a null value to "".
     */
    public String url;
    private String picUrl;
    private String type;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScrollBar() {
        return scrollBar == null ? "" : scrollBar;
    }

    /**
     * Uses title when it is neither null nor "" (TextUtils.isEmpty treats both alike), otherwise
     * the null-safe scrollBar, so the result is never null.
     */
    public String getBannerTitle() {
        if (TextUtils.isEmpty(title)) {
            return getScrollBar();
        }
        return title;
    }

    public void setScrollBar(String scrollBar) {
        this.scrollBar = scrollBar;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps at most the first 10 characters: a 19-character value returns its first 10, a value of
     * 10 or fewer comes back unchanged, and null gives "".
     */
    public String getCreateTime() {
        if (createTime == null) {
            return "";
        }
        if (createTime.length() > 10) {
            return createTime.substring(0, 10);
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Every other field stays null, so their getters return "" except getId and getType, which
     * return null.
     */
    public static AppPageBean createPage(String url) {
        AppPageBean page = new AppPageBean();
        page.url = url;
        return page;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters, so unset values appear as null instead of
        // "".
        return "HomeBannerBean{" +
                "id='" + id + '\'' +
                ", scrollBar='" + scrollBar + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", type='" + type + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
