/*
 * Turns a JSON jump payload into a web URL. A payload that cannot be parsed gives the help URL as
 * it is. Otherwise "data" is used directly when it starts with "http", or is appended to the H5
 * base, and "&head=1" is added to the end.
 */
package com.elbetra.assistants.model.bean;

import com.elbetra.assistants.model.network.UrlConfig;
import com.google.gson.annotations.SerializedName;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.Serializable;

public class StudyWebJumpBean implements Serializable {
    @SerializedName("data")
    public String data;
    @SerializedName("callback")
    public String callback;

    public String getUrl() {
        return data == null ? "" : data;
    }


    public static String getRealUrl(String json) {
        StudyWebJumpBean jumpBean = JsonUtils.fromJson(json, StudyWebJumpBean.class);
        // This fallback returns without the "&head=1" suffix the other paths add.
        if (jumpBean == null) {
            return UrlConfig.URL_HELP;
        }
        String retUrl;
        if (jumpBean.isHttp()) {
            retUrl = jumpBean.getUrl();
        } else {
            retUrl = UrlConfig.BASE_H5 + jumpBean.getUrl();
        }
        return retUrl + "&head=1";
    }


    public boolean isHttp() {
        return data != null && data.startsWith("http");
    }
}
