package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 更新直播字体弹窗事件
 */
@Keep
public class UpdateLiveFontDialogEvent {
}
