/*
 * Holds one item's id, title, picture path, type, link and creation time, along with string
 * constants that name screens and item kinds. The getters for title, picUrl and url return an
 * empty string instead of null, and getCreateTime keeps only the leading ten characters.
 * createPage builds an item that carries only a url.
 */
package com.elbetra.assistants.bean;

/**
 * desc: 首页轮播图
 */
public class AppPageBean {
    //打开个人中心页
    public static final String USER_INFO = "USER_INFO";
    //打开平台素材界面
    public static final String PLATFORM_MATERIAL = "platform_material";
    //打开素材转发界面
    public static final String MATERIAL_FORWARDING = "material_forwarding";
    //打开视频剪辑界面
    public static final String VIDEO_EDIT = "video_edit";
    //打开视频去水印界面
    public static final String VIDEO_WATER_MARK_DISLODGE = "video_water_mark_dislodge";
    //打开录屏直播界面
    public static final String SCREENCAP_LIVE = "screencap_live";
    //进入我的团队界面
    public static final String OPEN_MY_TEAMS_PAGE = "open_my_teams_page";
    //打开邀新分享界面
    public static final String OPEN_INVITE_SHARE_PAGE = "open_invite_share_page";
    //打开邀新奖励界面
    public static final String INVITATION_AWARD = "invitation_award";

    /**
     * Public and also behind getUrl and setUrl; createPage assigns it directly.
     */
    public String url; // 路径(远程URL)
    //打开会员中心
    public static final String MEMBER_CENTER = "member_center";
    /**
     * 广告
     */
    public static final String ADVER = "ADVER";
    /**
     * 图文类型
     */
    public static final String SCROLL = "SCROLL";
    /**
     * 返回到会员界面
     */
    public static final String MEMBER_BACK = "MEMBER_BACK";
    //    id (string, optional): 标识 ,
    private String id;
    //    scrollBar (string, optional): 滚动条 ,
    private String scrollBar;
    //    title (string, optional): 标题 ,
    private String title;
    //    picUrl (string, optional): 图片路径 ,
    private String picUrl;
    //    type (string, optional): 类型
    private String type;
    //    createTime (string, optional): 创建时间
    private String createTime;

    /**
     * Every other field stays null, so getTitle and getPicUrl return an empty string while getId,
     * getType and getScrollBar return null.
     */
    public static AppPageBean createPage(String url) {
        AppPageBean pageBean = new AppPageBean();
        pageBean.url = url;
        return pageBean;
    }

    public String getCreateTime() {
        if (createTime == null) return "";

        // A longer value is cut to its first ten characters; for example, a 19-character value
        // keeps characters 0 to 9 only. A value of ten characters or fewer is returned unchanged.
        if (createTime.length() > 10) {
            return createTime.substring(0, 10);
        }
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    /**
     * Unlike the title, picUrl and url getters, this one and getType and getId pass null through
     * unchanged.
     */
    public String getScrollBar() {
        return scrollBar;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setScrollBar(String scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The printed label is HomeBannerBean, not this class's name. Unlike the getters, this
        // prints null fields as null and shows the full, uncut createTime.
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
