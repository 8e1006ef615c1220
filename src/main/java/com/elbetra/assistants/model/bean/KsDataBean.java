/*
 * Holds a token response: access and refresh tokens, an open id, a user profile, granted scopes
 * and a content string that carries push details as JSON. getContentBean parses that string into
 * PushBean on its first call and keeps the result in pushBean, so later calls reuse it.
 * UserInfoBean and PushBean are plain nested holders for the profile and push fields.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.zenbetix.netty.chat.JsonUtils;

import java.util.List;

/**
 * 文件名: {@link KsDataBean}
 * 功 能: 快手返回的信息
 */
@Keep
public class KsDataBean {

    public int result;
    public String access_token;
    public String refresh_token;
    public String open_id;
    public UserInfoBean user_info;
    public String content;
    public List<String> scopes;
    public String error_msg;

    public PushBean pushBean;
    /**
     * Never returns null; a missing token reads as an empty string.
     */
    public String getAccessToken() {
        return access_token == null? "" : access_token;
    }

    /**
     * Only a non-null parse is cached, so if parsing yields null the next call parses content
     * again. Once a result is cached, a later change to content is not picked up unless pushBean
     * is set back to null.
     */
    public PushBean getContentBean(){
        if (pushBean == null){
            pushBean = JsonUtils.fromJson(content, PushBean.class);
        }
        return pushBean;
    }

    @Override
    public String toString() {
        // Leaves out error_msg and pushBean.
        return "KsDataBean{" +
                "result=" + result +
                ", access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", open_id='" + open_id + '\'' +
                ", user_info=" + user_info +
                ", content=" + content +
                ", scopes=" + scopes +
                '}';
    }

    @Keep
    public static class UserInfoBean {
        public String name;
        public String sex;
        public int fan;
        public int follow;
        public String head;
        public String bigHead;
        public String city;

        @Override
        public String toString() {
            return "UserInfoBean{" +
                    "name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", fan=" + fan +
                    ", follow=" + follow +
                    ", head='" + head + '\'' +
                    ", bigHead='" + bigHead + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }

    @Keep
    public static class PushBean {

        public String status;
        public String qrCodeFaceVerifyUrl;
        public String envokeKsnebulaFaceVerifyUrl;
        public String envokeKwaiFaceVerifyUrl;
        public String pushUrl;
        public String liveStreamName;
        public String statusMsg;
        public String verifyErrorMsg;
        public int verifyErrorCode;

    }


}
