/*
 * Callback that hands back a loaded value of type T through onLoadOk.
 */
package com.elbetra.assistants.ui.live;

public interface ICompleteCallBack<T> {
    void onLoadOk(T data);
}
