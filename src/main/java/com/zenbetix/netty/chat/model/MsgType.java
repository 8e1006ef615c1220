/*
 * Integer message kinds for NMessage.type: login, ping, text, video, control, and paired control
 * and file request/response codes.
 */
package com.zenbetix.netty.chat.model;

public interface MsgType {
    int LOGIN = 1;
    int PING = 2;
    int TEXT = 3;
    int VIDEO = 4;
    int UN_LOGIN = 5;
    int CONTROL = 6;
    int CONTROL_WIDGET = 7;

    //控制请求
    int CONTROL_REQUEST =10;
    int CONTROL_RESPONSE = 11;
    //文件传输
    int CONTROL_FILE_REQUEST =12;
    int CONTROL_FILE_RESPONSE = 13;
}
