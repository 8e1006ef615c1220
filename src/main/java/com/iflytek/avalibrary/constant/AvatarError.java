/*
 * Lists SDK error cases, each with a code string and a description, and adds two static helpers: a
 * shared map that records a type for a code, and a fatal check by code prefix. Codes are plain
 * strings, and nothing here keeps them unique across constants.
 */
package com.iflytek.avalibrary.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Avatar专用错误码
 */
public enum AvatarError {

    SUCCESS("0", ""),
    SUCCESS_FULL("000000", ""),
    PARAMS_MISSING("", "必要参数缺失"),
    SDK_NOT_INIT("", ""),

    //拉流地址无效
    STREAM_URL_INVALID("", "拉流地址无效"),
    SERVICE_CONNECTION_ERROR("", "server connection error"),
    RT_PLAY_ERROR_PREFIX("700", ""),
    RT_PLAY_URL_NOT_CORRECT("", "播放地址不正确"),
    RT_PLAY_INIT_FAIL("", ""),
    RT_PLAY_START_FAIL("", "播放模块启动失败"),

    RT_PLAY_ERROR("","") ,
    RT_PLAY_TIMEOUT("", ""),
    RT_PLAY_RENDER_ERROR("", ""),
    RT_PLAY_BG_LOAD_FAIL("",""),

    /**
     * 未知错误
     */
    UNKNOWN_ERROR("999999", "");

    public String mErrorCode;
    public String mErrorDesc;

    /**
     * Static and shared by every constant, and calling cacheCode on a code already present
     * replaces its earlier type.
     */
    public static Map<String, String> sCodeTypeMap = new HashMap<>();

    AvatarError(String errorCode, String errorDesc) {
        this.mErrorCode = errorCode;
        this.mErrorDesc = errorDesc;
    }

    /** 标记一个code*/
    public static void cacheCode(String code, String type) {
        sCodeTypeMap.put(code, type);
    }

    //严重
    public static boolean isFatal(String code) {
        // A code is fatal when it starts with the code of RT_PLAY_ERROR_PREFIX, so "700123" gives
        // true and "999999" gives false, while a null code throws NullPointerException.
        return code.startsWith(RT_PLAY_ERROR_PREFIX.getErrorCode());
    }



    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }

    @Override
    public String toString() {
        return "AvaErrorCode{" +
                "mErrorCode='" + mErrorCode + '\'' +
                ", mErrorDesc='" + mErrorDesc + '\'' +
                '}';
    }
}
