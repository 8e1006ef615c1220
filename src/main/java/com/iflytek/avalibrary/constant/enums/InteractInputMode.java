/*
 * Interaction input modes, each tied to a string code, with a lenient parser that falls back to
 * record.
 */
package com.iflytek.avalibrary.constant.enums;

import com.iflytek.ys.core.util.common.StringUtils;

/**交互输入模式
 */
public enum InteractInputMode {

    record("0"),
    text("1"),
    recordAndText("2");

    public String value;


    InteractInputMode(String value) {
        this.value = value;
    }

    /**
     * Checks text first, then recordAndText, and empty input or any other code falls back to
     * record, so "3" yields record.
     */
    public static InteractInputMode parseValue(String value) {
        if(StringUtils.isEmpty(value)) {
            return record;
        }
        if(text.getValue().equals(value)) {
            return text;
        }
        if(recordAndText.getValue().equals(value)) {
            return recordAndText;
        }
        return record;
    }

    public String getValue(){
        return value;
    }
}
