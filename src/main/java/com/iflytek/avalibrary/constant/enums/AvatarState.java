/*
 * Two avatar states, one for each kind of activity, with no data attached.
 */
package com.iflytek.avalibrary.constant.enums;

public enum AvatarState {

    READING, ACTIONING //讲话状态,互动状态
}
