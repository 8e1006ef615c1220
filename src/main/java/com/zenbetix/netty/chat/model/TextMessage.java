/*
 * String commands telling the remote side to start, pause or leave stream pushing.
 */
package com.zenbetix.netty.chat.model;

public class TextMessage {
    public static final String CLIENT_START_PUSH = "netty_lmzs_client_start_push";//开始推流
    public static final String CLIENT_PAUSE = "netty_lmzs_client_pause";//暂停推流
    public static final String CLIENT_LEAVE = "netty_lmzs_client_leave";//离开推流
}
