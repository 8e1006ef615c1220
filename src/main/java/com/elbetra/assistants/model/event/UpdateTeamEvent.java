package com.elbetra.assistants.model.event;

import androidx.annotation.Keep;

/**
 * @des 更新团队信息事件
 */
@Keep
public class UpdateTeamEvent {

}
