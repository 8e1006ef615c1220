/*
 * Holds one downloadable resource as plain getters and setters over seventeen package-private
 * fields. NetDataBean reads eight of the URL fields to build its download list, and previewurl or
 * coverurl to pick a preview. A field that is never set stays null for strings or 0 for ints.
 */
package com.bridatix.common.net.bean;

/**
 * 资源信息,里面有音乐包、视频资源、json  (未选择的情况下,text为配置文件地址)
 * <p>
 * 配置文件地址
 */

public class AssetsBean {
    String text;//资源描述 , 片头
    String mp3url; //   如果选择配音，这个里面会有音频资源
    /**
     * NetDataBean uses this only when previewurl is null, empty or the text "null" in any case.
     */
    String coverurl; // 功能的预览视频或者图片,在左乐编辑页面显示
    String colorurl; //如果选择的抠图，这个里面会有抠图资源
    /**
     * Sixth of the URLs NetDataBean collects, after bgurl, jsonurl, videourl, musicurl and
     * imageurl.
     */
    String maskurl; //如果选择转场功能的，有这个

    String imageurl; //转场功能的，有这个
    int duration; //如果选择配乐功能，这是音乐时长
    String musicurl;//音乐预览链接
    String videourl; // 样式功能，这个里面有音频的完整视频预览
    int assetid;// 每项资源的唯一 id
    int width;  //slot的宽
    int height; //slot的高
    int shot; //是否支持换镜
    /**
     * Second in NetDataBean's download list, after bgurl, and added only if it is non-empty and
     * not the word "null".
     */
    String jsonurl; //配置文件信息
    /**
     * First in NetDataBean's download list when it is usable.
     */
    String bgurl; //如果选择背景功能的，有这个
    /**
     * NetDataBean checks this first for the preview; a blank value or the literal "null" falls
     * through to coverurl.
     */
    String previewurl; // 比例功能的，预览图片
    String notPreview;//不参与组合的视频,为不参与换镜相同功能的视频的预览图片

    public int getAssetid() {
        return assetid;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getColorurl() {
        return colorurl;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getJsonurl() {
        return jsonurl;
    }

    public String getMaskurl() {
        return maskurl;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public String getNotPreview() {
        return notPreview;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public int getShot() {
        return shot;
    }

    public String getText() {
        return text;
    }

    public String getVideourl() {
        return videourl;
    }

    public int getWidth() {
        return width;
    }

    public void setAssetid(int assetid) {
        this.assetid = assetid;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setColorurl(String colorurl) {
        this.colorurl = colorurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setJsonurl(String jsonurl) {
        this.jsonurl = jsonurl;
    }

    public void setMaskurl(String maskurl) {
        this.maskurl = maskurl;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public void setNotPreview(String notPreview) {
        this.notPreview = notPreview;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public void setShot(int shot) {
        this.shot = shot;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Prints every field. String values are wrapped in single quotes, so a null text shows as
     * text='null'. Ints print bare, so an unset duration shows as duration=0.
     */
    @Override
    public String toString() {
        return "AssetsBean{" +
                "text='" + text + '\'' +
                ", mp3url='" + mp3url + '\'' +
                ", coverurl='" + coverurl + '\'' +
                ", colorurl='" + colorurl + '\'' +
                ", maskurl='" + maskurl + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", duration=" + duration +
                ", musicurl='" + musicurl + '\'' +
                ", videourl='" + videourl + '\'' +
                ", assetid=" + assetid +
                ", width=" + width +
                ", height=" + height +
                ", shot=" + shot +
                ", jsonurl='" + jsonurl + '\'' +
                ", bgurl='" + bgurl + '\'' +
                ", previewurl='" + previewurl + '\'' +
                ", notPreview='" + notPreview + '\'' +
                '}';
    }
}
