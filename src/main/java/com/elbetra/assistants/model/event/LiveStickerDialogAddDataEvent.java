/*
 * Carries a final int type; the no-arg constructor sets 0.
 */
package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 直播 入场dialog添加数据事件
 */
@Keep
public class LiveStickerDialogAddDataEvent {

    public final int type;

    public LiveStickerDialogAddDataEvent(int type) {
        this.type = type;
    }

    public LiveStickerDialogAddDataEvent() {
        type = 0;
    }

    /**
     * Only a positive type is true; 0 from the no-arg constructor and negative values are false.
     */
    public boolean isUpdateAll() {
        return type > 0;
    }
}
