/*
 * Holds the result of a file upload: the original URL, the thumbnail and video preview URLs, and a
 * map of extra list values. Its getters turn a null into an empty string.
 */
package com.elbetra.assistants.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件返回的bean
 */
@Keep
public class UploadFileBean {
    /**
     * 原文件链接
     */
    public String url;
    /**
     * 缩略图链接
     */
    public String previewUrl;

    /**
     * 视频预览链接
     */
    public String previewVideo;

    /**
     * 返回的列表参数
     */
    public Map<String, String> list = new HashMap<>();

    public String getUrl() {
        return url == null ? "" : url;
    }


    public String getPreview() {
        return previewUrl == null ? "" : previewUrl;
    }

    public String getPreviewVideo() {
        return previewVideo == null ? "" : previewVideo;
    }

    @Override
    public String toString() {
        return "UploadImageBean{" +
                "url='" + url + '\'' +
                ", preview='" + previewUrl + '\'' +
                ", previewVideo='" + previewVideo + '\'' +
                '}';
    }

    public boolean isEmpty() {
        return url == null || url.isEmpty();
    }

    /**
     * Empty only when the URL and the thumbnail are both null or empty and the list map has no
     * entries; isEmpty() checks the URL alone.
     */
    public boolean isEmpty1() {
        return TextUtils.isEmpty(url) && TextUtils.isEmpty(previewUrl) && list.isEmpty();
    }

    /**
     * Looks up the key in the list map and returns null when it is absent.
     */
    public String getListPath(String path) {
        return list.get(path);
    }
}
