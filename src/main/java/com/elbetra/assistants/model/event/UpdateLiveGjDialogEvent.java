/*
 * Carries two final string ids and joins them into a lookup key.
 */
package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 更新直播工具弹窗事件
 */
@Keep
public class UpdateLiveGjDialogEvent {

    /**
     * 子工具ID
     */
    public final String sid;
    /**
     * 根工具ID
     */
    public final String tag;

    public UpdateLiveGjDialogEvent(String sid, String tag) {
        this.sid = sid;
        this.tag = tag;
    }

    /**
     * Root id comes first: tag "a" and sid "b" give "a-b", and a null id shows as "null".
     */
    public String getKey() {
        return tag + "-" + sid;
    }
}
