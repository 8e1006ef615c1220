/*
 * Two interaction modes, with no data attached to either.
 */
package com.iflytek.avalibrary.constant.enums;

public enum InteractiveMode {

    RT, //实时
    RT_ONESHOT, //一次性
}
