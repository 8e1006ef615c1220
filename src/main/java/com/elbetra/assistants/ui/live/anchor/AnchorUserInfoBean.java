/*
 * Holds a member's account, credential and subscription data in public fields and returns the
 * strings through getters that turn null into an empty string, so callers need no null checks.
 * isOpenPermission requires both a non-empty appId and a positive member value. getServerUrl falls
 * back to a fixed WebSocket address chosen by UrlConfig.isProduce, and getEndTime1 reformats
 * endTime as yyyy-MM-dd through DateUtils.
 */
package com.elbetra.assistants.ui.live.anchor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.utils.DateUtils;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class AnchorUserInfoBean {
    public String createTime;
    public String endTime;
    public String id;
    public String memberName;
    public int member;

    public String apiKey;
    public String apiSecret;
    public String appId;

    public String url;

    public String userId;

    public String userSet;

    public boolean isOpenPermission(){
        return appId!=null && !appId.isEmpty() && member>0;
    }

    public String getAppId() {
        return appId==null? "" :appId;
    }
    public String getApiKey() {
        return apiKey==null? "" :apiKey;
    }
    public String getServerUrl() {
        // Only null triggers the fallback; an empty url string is returned as it is.
        return url==null?getLocalServerUrl() : url;
    }

    public String getLocalServerUrl() {
        if(UrlConfig.isProduce()) return "wss://avatar.cn-huadong-1.xf-yun.com/v1/interact";
        else return "wss://test.xfyousheng.com/apigateway/avatar/v1/avatar";
    }

    public String getApiSecret() {
        return apiSecret==null? "" :apiSecret;
    }
    public String getId() {
        return id==null? "" :id;
    }
    public String getUserId() {
        return userId==null? "" :userId;
    }
    public String getMemberName() {
        return memberName==null? "" :memberName;
    }
    public String getCreateTime() {
        return createTime==null? "" :createTime;
    }
    public String getEndTime() {
        return endTime==null? "" :endTime;
    }

    public String getEndTime1() {
        // Empty or null endTime returns an empty string before DateUtils is called.
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        return DateUtils.convertDate2String(endTime, "yyyy-MM-dd");
    }

    public String getUserSet() {
        return userSet==null? "" :userSet;
    }
}
