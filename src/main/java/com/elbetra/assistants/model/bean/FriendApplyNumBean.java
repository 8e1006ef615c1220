/*
 * Carries a friend-request count; isHasApply is true only when num is above zero, so 0 and
 * negative counts both read as none.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

@Keep
public class FriendApplyNumBean {

    public int num;

    public boolean isHasApply() {
        return num > 0;
    }
}
