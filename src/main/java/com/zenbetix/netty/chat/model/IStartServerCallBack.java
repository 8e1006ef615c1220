/*
 * Two-method callback: onOk on success, onErr with an error text.
 */
package com.zenbetix.netty.chat.model;

public interface IStartServerCallBack {

    void onOk();

    void onErr(String err);

}
