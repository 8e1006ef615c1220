/*
 * A single no-argument completion notification.
 */
package com.elbetra.assistants.ui.live.bg;

public interface ILiveLoadBgCallBack{
    void onComplete();

}
