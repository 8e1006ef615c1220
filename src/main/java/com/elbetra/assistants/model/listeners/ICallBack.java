/*
 * Two-outcome generic callback: a typed value, or an int tag with a message.
 */
package com.elbetra.assistants.model.listeners;

public interface ICallBack<T> {
    void onOk(T t);
    void onErr(int tag, String msg);
}
