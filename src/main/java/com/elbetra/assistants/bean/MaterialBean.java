/*
 * Describes one material item, such as a custom background, identified by the pair of category id
 * (cid) and item id. Identity for equals, hashCode and getKey rests on that pair alone, so sets
 * and list lookups treat two instances with the same cid and id as one item, whatever their other
 * fields hold. The type code selects the media kind through isImage, isVideo and isAnim. Some
 * getters turn null into an empty string, while others return the field as stored.
 */
package com.elbetra.assistants.bean;

import java.util.Objects;

/**
 * @function 自定义背景
 */
public class MaterialBean {
    public boolean isLocal;//是否本地
    public String preview;
    public String url;
    private int pid;
    public String cid;  //素材分类Id
    public String id;   //素材id
    public String name;
    public String fileName;
    private int type;
    public boolean isUserGroupAds;  //是否集团广告
    private String info;//介绍
    private String vip;
    public String localPath; //本地路径
    private String vipcost;//积分兑换量
    public boolean isSelect;//是否选中 用于list刷新
    private String time;

    public MaterialBean() {

    }

    /**
     * Two beans are equal when both id and cid match, and null matches only null. For example, id
     * "5" with cid "2" differs from id "5" with cid "3". Other fields, including isSelect and
     * localPath, are ignored.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            MaterialBean mMaterialBean = (MaterialBean) object;
            return !Objects.equals(this.id, mMaterialBean.id) || !Objects.equals(this.cid, mMaterialBean.cid) ? false : true;
        }

        return false;

    }

    /**
     * Builds a new bean and copies into it the fields assigned below. Fields not assigned here,
     * such as isLocal, pid and fileName, keep their default values in the copy. A null argument
     * throws NullPointerException.
     */
    public static MaterialBean copy(MaterialBean materialBean) {
        MaterialBean copy = new MaterialBean();
        copy.id = materialBean.id;
        copy.cid = materialBean.cid;
        copy.localPath = materialBean.localPath;
        copy.isSelect = materialBean.isSelect;
        copy.type = materialBean.type;
        copy.name = materialBean.name;
        copy.preview = materialBean.preview;
        copy.url = materialBean.url;
        copy.info = materialBean.info;
        copy.time = materialBean.time;
        copy.vip = materialBean.vip;
        copy.vipcost = materialBean.vipcost;
        copy.time = materialBean.time;
        return copy;
    }

    public String getCId() {
        return cid == null ? "" : cid;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Joins cid and then id with no separator, so cid "3" and id "15" give "315". A null field
     * appears as the text "null" here, unlike in getCId and getId.
     */
    public String getKey() {
        return this.cid + this.id;
    }

    public String getLocalPath() {
        return localPath == null ? "" : localPath;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getPreview() {
        return preview;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getVip() {
        return vip;
    }

    public String getVipcost() {
        return vipcost;
    }

    private String icon;
    private String viplevel;

    public String getViplevel() {
        return viplevel;
    }

    /**
     * Hashes the same id and cid pair that equals compares, so equal beans share a hash code in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.cid);
    }

    /**
     * Type code 8 is animation, 1 is image and 2 is video; any other value makes all three checks
     * false.
     */
    public boolean isAnim() {
        return type == 8;
    }

    public boolean isImage() {
        return type == 1;
    }

    public boolean isVideo() {
        return type == 2;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The Integer is unboxed, so passing null throws NullPointerException; setType below behaves
     * the same way.
     */
    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setVipcost(String vipcost) {
        this.vipcost = vipcost;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    @Override
    public String toString() {
        return "ElbeTraBgModel{" +
                "cid='" + cid + '\'' +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", isLocal='" + isLocal + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
