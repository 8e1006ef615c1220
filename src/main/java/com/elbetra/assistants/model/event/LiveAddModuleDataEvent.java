package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @Description 直播 通知添加模块事件
 */
@Keep
public class LiveAddModuleDataEvent {

}
