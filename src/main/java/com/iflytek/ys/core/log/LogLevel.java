/*
 * Maps log severities to integers and converts an integer back to its level by comparing it with
 * each constant in turn.
 */
package com.iflytek.ys.core.log;

public enum LogLevel {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    /**
     * NONE uses -1, outside the 0 to 4 severity range, so numeric order does not rank it above
     * ERROR.
     */
    NONE(-1);

    public int mValue;

    LogLevel(int level) {
        mValue = level;
    }

    /**
     * 通过数字类型的日志级别得到对应的枚举类型，未知值返回VERBOSE
     */
    public static LogLevel parse(int level) {
        // For example, parse(3) returns WARN, parse(-1) returns NONE, and parse(9) matches nothing
        // and falls through to VERBOSE.
        if (VERBOSE.getValue() == level) {
            return VERBOSE;
        }

        if (DEBUG.getValue() == level) {
            return DEBUG;
        }

        if (INFO.getValue() == level) {
            return INFO;
        }

        if (WARN.getValue() == level) {
            return WARN;
        }

        if (ERROR.getValue() == level) {
            return ERROR;
        }

        if (NONE.getValue() == level) {
            return NONE;
        }

        return VERBOSE;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "LogLevel{" +
                "mValue=" + mValue +
                '}';
    }
}
