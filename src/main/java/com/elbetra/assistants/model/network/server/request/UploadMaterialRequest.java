/*
 * Builds the description of a material to upload, with file links, sizes, publishing options and a
 * list of pricing entries. The two factories fill the same fields in the same way and each adds
 * exactly one pricing entry. They differ only in which coinType value puts the amount into price
 * rather than coin. getSpLit creates the list on first use, and the log getters return the preview
 * and file links without their first three characters.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public class UploadMaterialRequest {
    /**
     * 标签
     */
    public String tag;

    /**
     * 资源id
     */
    public String id;

    /**
     * 素材名称
     */
    public String name;

    /**
     * 平台类型id
     */
    public String platform;

    /**
     * 封面
     */
    public String preview;

    /**
     * 订阅
     */
    public List<ListBean> spLit;

    /**
     * 资源状态
     */
    public int state = 1;

    /**
     * 类型 资源
     */
    public int type;

    /**
     * 资源文件
     */
    public String url;

    /**
     * 描述
     */
    public String comment;

    /**
     * 是否vip
     */
    public String member;

    /**
     * 发布形式
     */
    public int publishType;

    /**
     * 张数
     */
    public int fileNum;

    /**
     * 预览视频连接
     */
    public String previewVideo;

    /**
     * 预览连接视频大小
     */
    public long previewSize;

    /**
     * 素材总大小
     */
    public long size;

    /**
     * 文件大小
     */
    public long fileSize;
    /**
     * 关联他人ID
     */
    public int forwardId;
    /**
     * 是否是关联其他的
     */
    public int forward;


    /**
     * One pricing entry: a real amount held in either price or coin, the display values showCoin
     * and showPrice, and a system tag; the factories zero the unused amount and both display
     * values.
     */
    @Keep
    public static class ListBean {
        public int coin;

        public int price;

        /**
         * 展示的素材币
         */
        public int showCoin;

        /**
         * 展示的素材价格
         */
        public int showPrice;

        public String system;


        @Override
        public String toString() {
            return "ListBean{" +
                    "coin=" + coin +
                    ", price=" + price +
                    ", showCoin=" + showCoin +
                    ", showPrice=" + showPrice +
                    ", system='" + system + '\'' +
                    '}';
        }
    }

    /**
     * Creates the list lazily so callers can add entries without a null check; both factories rely
     * on this to append their single entry.
     */
    public List<ListBean> getSpLit() {
        if (spLit == null) {
            spLit = new ArrayList<>();
        }
        return spLit;
    }

    /**
     * Here coinType 0 puts the amount in price and any other value puts it in coin. Example: coin
     * 30 with coinType 0 gives price 30 and coin 0; with coinType 1 it gives price 0 and coin 30.
     */
    @NotNull
    public static UploadMaterialRequest createRequest(@NotNull String name, int coin, int type, int coinType,
                                                      @NotNull String tag, @NotNull String url, @NotNull String preview,
                                                      @NotNull String comment, @NotNull String member, int publishType,
                                                      long previewSize, long size, long fileSize, int fileNum,
                                                      @NotNull String previewVideo, int forwardId, int forward) {
        UploadMaterialRequest uploadMaterialRequest = new UploadMaterialRequest();
        uploadMaterialRequest.name = name;
        uploadMaterialRequest.type = type;
        uploadMaterialRequest.tag = tag;
        // id and platform are always set to empty strings by both factories.
        uploadMaterialRequest.id = "";
        uploadMaterialRequest.platform = "";
        uploadMaterialRequest.preview = preview;
        uploadMaterialRequest.url = url;
        uploadMaterialRequest.state = 1;
        uploadMaterialRequest.comment = comment;
        uploadMaterialRequest.member = member;
        uploadMaterialRequest.publishType = publishType;
        uploadMaterialRequest.previewSize = previewSize;
        uploadMaterialRequest.size = size;
        uploadMaterialRequest.fileSize = fileSize;
        uploadMaterialRequest.fileNum = fileNum;
        uploadMaterialRequest.previewVideo = previewVideo;
        uploadMaterialRequest.forwardId = forwardId;
        uploadMaterialRequest.forward = forward;


        // A fresh entry on each call; only this one entry is added, so spLit holds a single entry
        // unless the caller adds more.
        ListBean listBean = new ListBean();
        if (coinType == 0) {
            listBean.price = coin;
            listBean.coin = 0;
        } else {
            listBean.price = 0;
            listBean.coin = coin;
        }
        listBean.showCoin = 0;
        listBean.showPrice = 0;
        // The system tag is the same fixed literal in both factories and never comes from an
        // argument.
        listBean.system = "LVMU";
        uploadMaterialRequest.getSpLit().add(listBean);

        return uploadMaterialRequest;
    }

    /**
     * Same as createRequest except the coinType test is reversed: 1 puts the amount in price and
     * any other value puts it in coin. Example: coin 30 with coinType 0 gives price 0 and coin 30
     * here, but price 30 and coin 0 in createRequest, so callers must pick the factory that
     * matches their coinType convention.
     */
    @NotNull
    public static UploadMaterialRequest createRequest1(@NotNull String name, int coin, int type, int coinType,
                                                       @NotNull String tag, @NotNull String url, @NotNull String preview,
                                                       @NotNull String comment, @NotNull String member, int publishType,
                                                       long previewSize, long size, long fileSize, int fileNum,
                                                       @NotNull String previewVideo, int forwardId, int forward) {
        UploadMaterialRequest uploadMaterialRequest = new UploadMaterialRequest();
        uploadMaterialRequest.name = name;
        uploadMaterialRequest.type = type;
        uploadMaterialRequest.tag = tag;
        uploadMaterialRequest.id = "";
        uploadMaterialRequest.platform = "";
        uploadMaterialRequest.preview = preview;
        uploadMaterialRequest.url = url;
        uploadMaterialRequest.state = 1;
        uploadMaterialRequest.comment = comment;
        uploadMaterialRequest.member = member;
        uploadMaterialRequest.publishType = publishType;
        uploadMaterialRequest.previewSize = previewSize;
        uploadMaterialRequest.size = size;
        uploadMaterialRequest.fileSize = fileSize;
        uploadMaterialRequest.fileNum = fileNum;
        uploadMaterialRequest.previewVideo = previewVideo;
        uploadMaterialRequest.forwardId = forwardId;
        uploadMaterialRequest.forward = forward;

        ListBean listBean = new ListBean();
        if (coinType == 1) {
            listBean.price = coin;
            listBean.coin = 0;
        } else {
            listBean.price = 0;
            listBean.coin = coin;
        }
        listBean.showCoin = 0;
        listBean.showPrice = 0;
        listBean.system = "LVMU";
        uploadMaterialRequest.getSpLit().add(listBean);

        return uploadMaterialRequest;
    }

    /**
     * Drops the first three characters when the preview is longer than three, so "abcdefg" becomes
     * "defg"; a preview of three or fewer characters is returned whole.
     */
    public String getLogPreview() {
        if (preview.length() > 3) {
            return preview.substring(3);
        }
        return preview;
    }

    /**
     * Same trimming for the file link: a four-character url loses its first three characters and
     * returns one.
     */
    public String getLogUrl() {
        if (url.length() > 3) {
            return url.substring(3);
        }
        return url;
    }

    @Override
    public String toString() {
        return "UploadMaterialRequest{" +
                "tag='" + tag + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", platform='" + platform + '\'' +
                ", preview='" + preview + '\'' +
                ", spLit=" + spLit +
                ", state=" + state +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", comment='" + comment + '\'' +
                ", member='" + member + '\'' +
                ", publishType=" + publishType +
                ", fileNum=" + fileNum +
                ", previewVideo='" + previewVideo + '\'' +
                ", previewSize=" + previewSize +
                ", size=" + size +
                ", fileSize=" + fileSize +
                '}';
    }
}
