/*
 * Holds paging, filter and sort options for a listing query and turns them into a flat string map
 * through getMap. Most constructors delegate to the nine-argument one, which replaces a null
 * keyword with an empty string. Two constructors set only the paging and tag fields and leave the
 * other strings null. The null-safe getters feed getMap, so every map value is non-null. getMap
 * rewrites userType codes 3 and 5 into userType 2 plus a team or follow flag.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Keep
public class MaterialRequest {

    @SerializedName("sortTag")
    public String sortTag;

    @SerializedName("tag")
    public String tag;

    @SerializedName("cid")
    public String cid;

    @SerializedName("keyword")
    public String keyword;


    @SerializedName("sort")
    public String sort;
    @SerializedName("page")
    public int page;
    //每页数
    @SerializedName("pagesize")
    public int pagesize;
    /**
     * Defaults to "21", but getMap writes the literal "21" and never reads this field.
     */
    @SerializedName("pid")
    public String pid = "21";
    @SerializedName("vip2")
    public String vip2;
    @SerializedName("resType")
    public String resType;
    @SerializedName("userType")
    public String userType;
    @SerializedName("state")
    public String state;
    //团队
    @SerializedName("team")
    public String team;
    //我的关注传的 1
    @SerializedName("follow")
    public String follow;
    @SerializedName("uId")
    public String uId;
    @SerializedName("costType")
    public String costType;

    // 构造函数
    public MaterialRequest(String sortTag, String tag, int page, int pageSize, String userType, String keyword, String vip2, String resType) {
        // Same as the nine-argument form, with an empty sort.
        this(sortTag, tag, page, pageSize, userType, keyword, vip2, resType, "");
    }

    public MaterialRequest(String sortTag, String tag, int page, int pageSize, String userType, String keyword, String vip2, String resType, String sort) {
        this.sortTag = sortTag;
        this.tag = tag;
        this.page = page;
        this.pagesize = pageSize;
        this.sort = sort;
        // Only keyword is null-checked here; the other strings keep whatever is passed, null
        // included, and the getters turn null into "" later.
        this.keyword = keyword == null ? "" : keyword;
        this.vip2 = vip2;
        this.resType = resType;
        this.userType = userType;
    }

    public MaterialRequest(String userType, String sortTag, String tag, int page, int pageSize, String vip2, String sort) {
        // Fills keyword with "" and resType with "0"; userType comes first here but fifth in the
        // delegated call, so keep the argument order straight.
        this(sortTag, tag, page, pageSize, userType, "", vip2, "0", sort);
    }

    /**
     * Sets only tag and the paging values; every other string except pid stays null until assigned
     * directly.
     */
    public MaterialRequest(int page, int pageSize, String tag) {
        this.tag = tag;
        this.page = page;
        this.pagesize = pageSize;
    }

    public MaterialRequest(String sortTag, String tag, int page, int pageSize) {
        this.sortTag = sortTag;
        this.tag = tag;
        this.page = page;
        this.pagesize = pageSize;
    }

    /**
     * userType comes first here as well; keyword, vip2 and sort become "" and resType becomes "0".
     */
    public MaterialRequest(String userType, String sortTag, String tag, int page, int pageSize) {
        this(sortTag, tag, page, pageSize, userType, "", "", "0", "");
    }

    public MaterialRequest(String userType, int page, int pageSize, String costType) {
        // Blanks sortTag, tag, keyword, vip2 and sort, sets resType to "0" and then sets costType,
        // which no other constructor touches.
        this("", "", page, pageSize, userType, "", "", "0", "");
        this.costType = costType;
    }

    // getter方法，处理null值
    public String getSortTag() {
        return sortTag == null ? "" : sortTag;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getTeam() {
        return team == null ? "" : team;
    }

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    /**
     * Unlike the other string getters, this returns the field as it is, with no null check.
     */
    public String getPid() {
        return pid;
    }

    public String getVip2() {
        return vip2 == null ? "" : vip2;
    }

    public String getResType() {
        return resType == null ? "" : resType;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getUId() {
        return uId == null ? "" : uId;
    }

    public String getCostType() {
        return this.costType == null ? "" : this.costType;
    }

    /**
     * Builds a fresh map on each call; cid is not included, and the team and follow fields are
     * never read because those two keys are derived from userType below.
     */
    public Map<String, String> getMap() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("pid", "21"); // 固定值
        params.put("sortTag", getSortTag());
        params.put("tag", getTag());
        params.put("keyword", getKeyword());
        params.put("sort", getSort());
        params.put("vip2", getVip2());
        params.put("resType", getResType());
        params.put("state", getState());
        params.put("uId", getUId());
        params.put("costType", this.getCostType());

        // 处理userType特殊情况
        if ("3".equals(userType)) {
            params.put("userType", "2");
            params.put("team", "1");
            params.put("follow", "");
        } else if ("5".equals(userType)) {
            params.put("userType", "2");
            params.put("follow", "1");
            params.put("team", "");
        } else {
            params.put("userType", getUserType());
            params.put("team", "");
            params.put("follow", "");
        }

        return params;
    }

    @Override
    public String toString() {
        return "MaterialRequest{" +
                "sortTag='" + sortTag + '\'' +
                ", tag='" + tag + '\'' +
                ", cid='" + cid + '\'' +
                ", keyword='" + keyword + '\'' +
                ", sort='" + sort + '\'' +
                ", page=" + page +
                ", pagesize=" + pagesize +
                ", pid='" + pid + '\'' +
                ", vip2='" + vip2 + '\'' +
                ", resType='" + resType + '\'' +
                ", userType='" + userType + '\'' +
                ", state='" + state + '\'' +
                ", team='" + team + '\'' +
                ", costType='" + costType + '\'' +
                '}';
    }
}
