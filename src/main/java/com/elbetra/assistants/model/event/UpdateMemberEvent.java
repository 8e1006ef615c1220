package com.elbetra.assistants.model.event;

/**
 * @Description: 更新用户信息会员是否过期
 */
public class UpdateMemberEvent {
    /** What changed, as the poster says (the older screens post 0); subscribers reload the user anyway. */
    public int type;

    public UpdateMemberEvent() {
    }

    public UpdateMemberEvent(int type) {
        this.type = type;
    }
}
