/*
 * Holds two fixed secure WebSocket endpoints on a test host, one for the avatar link and one for
 * the interactive lip-flow gateway.
 */
package com.iflytek.avalibrary.constant;

public class UrlConstants {

    public static final String AVATAR_WS_URL = "wss://test.avatar-service.example/avatar-ws/v1/link";
    public static final String AVATAR_LOCAL_WS_URL = "wss://test.avatar-service.example/apigateway/avatar/v1/interact_lips_flow";

}
