/*
 * Status codes: 2xx for logins, 4xx for logouts, 500 for server out.
 */
package com.zenbetix.netty.chat.model;

public interface MsgCode {

    //服务端返回信息
    int LOGIN_OUT = 400;
    int LOGIN_IN = 200;
    int LOGIN_IN_AUTO=210;
    int LOGIN_OTHER_OUT = 401;
    int LOGIN_OTHER_IN = 201;

    int SERVER_OUT = 500;

}
