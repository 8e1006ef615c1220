package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description: 刷新拍摄背景事件
 */
@Keep
public class RefreshShootBgEvent {
}
