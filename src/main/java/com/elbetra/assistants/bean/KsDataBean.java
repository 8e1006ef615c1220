/*
 * Public-field container for a result code, an access token, an open id, a nested user profile, a
 * nested push record and a list of scope strings.
 */
package com.elbetra.assistants.bean;

import java.util.List;

public class KsDataBean {
    public int result;
    public String access_token;
    public String open_id;
    public UserInfoBean user_info;
    public PushBean content;
    public List<String> scopes;

    /**
     * Prints every field, with access_token in plain text. It delegates to UserInfoBean.toString
     * for user_info, while content prints Object's default text because PushBean does not override
     * toString.
     */
    @Override
    public String toString() {
        return "KsDataBean{" +
                "result=" + result +
                ", access_token='" + access_token + '\'' +
                ", open_id='" + open_id + '\'' +
                ", user_info=" + user_info +
                ", content=" + content +
                ", scopes=" + scopes +
                '}';
    }

    /**
     * Static nested class, so it can be created without a KsDataBean instance. fan and follow are
     * int counts that default to 0.
     */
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

    public static class PushBean {
        public String liveStreamName;
        public String pushUrl;
        public String status;
        public String statusMsg;
    }
}
