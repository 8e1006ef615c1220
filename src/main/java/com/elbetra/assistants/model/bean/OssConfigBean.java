/*
 * Holds object-storage upload settings: bucket name, access key, secret and security token,
 * region, and the access and upload addresses. Every getter returns an empty string in place of
 * null.
 */
package com.elbetra.assistants.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class OssConfigBean {

    public String bucketName;//存储桶名称
    public String AccessKey;//key
    public String AccessSecret;//key值
    public String SecurityToken;//token
    public String accessUrl;
    public String region;
    public String putUrl;//上传地址

    public String getSecurityToken() {
        return SecurityToken == null ? "" : SecurityToken;
    }

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public String getAccessSecret() {
        return AccessSecret == null ? "" : AccessSecret;
    }

    public String getAccessUrl() {
        return accessUrl == null ? "" : accessUrl;
    }

    public String getAccessKey() {
        return AccessKey == null ? "" : AccessKey;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public String getPutUrl() {
        return putUrl == null ? "" : putUrl;
    }

    /**
     * True if any of the four credential fields is null or empty; region and both addresses are
     * not checked, so a false result does not mean they are set.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(AccessKey) || TextUtils.isEmpty(AccessSecret) || TextUtils.isEmpty(SecurityToken);
    }
}
