package com.elbetra.assistants.model.event;

/**
 * @Description: 更新用户信息会员是否过期
 */
public class UpdateMemberEvent {

}
