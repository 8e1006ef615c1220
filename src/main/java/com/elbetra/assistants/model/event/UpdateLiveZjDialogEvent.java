/*
 * Both ids are mutable, and the no-arg constructor leaves them null.
 */
package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 更新直播弹窗事件
 */
@Keep
public class UpdateLiveZjDialogEvent {

    /**
     * 子工具ID
     */
    public String sid;
    /**
     * 分类标识
     */
    public String tag;

    public UpdateLiveZjDialogEvent(String sid, String tag) {
        this.sid = sid;
        this.tag = tag;
    }

    public UpdateLiveZjDialogEvent() {

    }

    /**
     * Tag comes first, so tag "t" and sid "s" give "t-s"; with null fields the key is "null-null".
     */
    public String getKey() {
        return tag + "-" + sid;
    }
}
