package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 直播 字体弹窗 切换事件
 */
@Keep
public class LiveAnchorTextDialogChangeEvent {

}
