/*
 * Base class for downloaders. It builds one Retrofit instance from the base URL with Gson
 * conversion and RxJava2 call adapters, and maps each URL to a fixed file name under the download
 * directory. Subclasses use the shared retrofit, downLoadPath and generateFileName, so a file
 * saved by a download is the same file that inspectHasLocal later finds.
 */
package com.bridatix.common.net.netview;

import com.bridatix.common.util.EncryptionUtil;
import com.bridatix.common.util.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * desc: 下载的基类， 提供通用的网络访问基地址
 */
public abstract class LSOBaseDownLoad implements ILSODownloader {
    /**
     * Built once in the constructor; subclasses create their service interfaces from it.
     */
    protected Retrofit retrofit;
    protected String downLoadPath; // 文件下载的 保存目录
    protected String baseUrl; // 基础网络地址

    public LSOBaseDownLoad(String baseUrl, String downLoadPath) {
        Retrofit.Builder bd = new Retrofit.Builder();
        bd.baseUrl(baseUrl);
        bd.addConverterFactory(GsonConverterFactory.create());
        bd.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.retrofit = bd.build();
        this.downLoadPath = downLoadPath;
        this.baseUrl = baseUrl;
    }

    /**
     * 由 URL 生成一个文件名， 主要是为了保持唯一性 , 相同的 URL ： 文件名唯一；
     * 不支持的后缀返回空字符串
     */
    protected String generateFileName(String url) {
        String fileName;
        // Only the five listed suffixes produce a name, made of the SHA-256 encoding of the whole
        // URL plus that suffix. For example, ".../a.png?x=1" ends in "1", matches none of them and
        // yields an empty name.
        if (url.endsWith(".mp4")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".mp4";
        } else if (url.endsWith(".png")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".png";
        } else if (url.endsWith(".jpg")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".jpg";
        } else if (url.endsWith(".mp3")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".mp3";
        } else if (url.endsWith(".json")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".json";
        } else {
            fileName = "";
        }
        return fileName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * All or nothing: the map is returned only when every URL has a file on disk. The first
     * missing file makes the result null, and so does a null or empty list. Duplicate URLs share
     * one key.
     */
    public HashMap<String, File> inspectHasLocal(List<String> urls) {
        HashMap<String, File> ret = null;
        if (urls == null || urls.size() == 0) {
            return ret;
        }

        ret = new HashMap<>();

        for (int i = 0; i < urls.size(); i++) {
            String fileName = generateFileName(urls.get(i));

            if (FileUtil.fileExists(downLoadPath + "/" + fileName)) {
                ret.put(urls.get(i), new File(downLoadPath + "/" + fileName));
            } else {
                ret = null;
                break;
            }
        }
        return ret;
    }

}
