/*
 * Single-method listener receiving a status code, message text and typed payload.
 */
package com.zenbetix.netty.chat.model;

public interface Callback<T> {
    void onEvent(int code, String msg, T data);
}
