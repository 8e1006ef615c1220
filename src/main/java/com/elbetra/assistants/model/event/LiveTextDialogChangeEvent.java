package com.elbetra.assistants.model.event;

/**
 * @Description: 直播 字体弹窗 切换事件
 */
public class LiveTextDialogChangeEvent {

}
