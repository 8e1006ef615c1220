/*
 * Connection lifecycle to the server: unconnected, connect started and succeeded, then init
 * started and succeeded.
 */
package com.iflytek.avalibrary.constant.enums;

public enum ServerState {

    STATE_UNCONNECTED,
    STATE_CONNECT_START,
    STATE_CONNECT_SUCCESS,
    STATE_INIT_START,
    STATE_INIT_SUCCESS
}
