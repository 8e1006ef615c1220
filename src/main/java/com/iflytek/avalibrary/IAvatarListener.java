package com.iflytek.avalibrary;

/**
 * 虚拟人回调事件
 *
 */
public interface IAvatarListener {

    /**
     * 异常回调
     * @param errorCode 错误码
     * @param errorDesc 错误描述
     * @param sid   异常会话id
     */
    void onError(String errorCode, String errorDesc, String sid);

    /**
     * 事件回调
     * @param event 事件
     * @param data 数据
     */
    void onEvent(String event, String data);

    /**
     * 传输结果回调
     * @param event 事件类型同指令类型
     * @param data 传输拓展数据
     * @param msg 错误描述
     */
    void onResult(String event, byte[] data, String msg);
}
