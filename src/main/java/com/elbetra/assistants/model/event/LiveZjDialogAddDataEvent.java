/*
 * Carries one final int type, which the no-arg constructor sets to 0.
 */
package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 直播 本地弹窗 添加数据事件
 */
@Keep
public class LiveZjDialogAddDataEvent {

    public final int type;

    public LiveZjDialogAddDataEvent(int type) {
        this.type = type;
    }

    public LiveZjDialogAddDataEvent() {
        type = 0;
    }

}
