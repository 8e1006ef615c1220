/*
 * Final ids plus two mutable flags that callers set after construction; getKey joins the ids.
 */
package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 直播贴纸 更新模块变量事件
 */
@Keep
public class UpdateLiveStickerParamsEvent {

    public final String id;
    public final String parentId;
    /**
     * 是否修改动画
     */
    public boolean isChangeAnim;
    /**
     * 是否修改尺寸
     */
    public boolean isChangeSize;

    public UpdateLiveStickerParamsEvent(String id, String parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    /**
     * Parent id comes first: parentId "p" and id "c" give "p-c"; a null id prints as "null".
     */
    public String getKey() {
        return parentId + "-" + id;
    }

}
