/*
 * States of the login lifecycle, from not logged in to quit.
 */
package com.zenbetix.netty.chat.model;

public enum LoginStatus {
    UNLOGIN, CONNECTING, LOGINING, LOGINED, QUIT_LOGIN
}
