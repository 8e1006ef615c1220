/*
 * Integer result codes for login outcomes and server exit, as interface constants.
 */
package com.zenbetix.netty.chat.model;

public interface LoginCode {

    int LOGIN_ERR = 400;//登陆失败
    int LOGIN_OTHER_ERR = 401;//登陆失败
    int LOGIN_OK = 200;//登陆成功
    int LOGIN_OTHER_OK = 201;//登陆成功
    int LOGIN_IN_AUTO = 210;
    int SERVER_OUT = 500;

}
