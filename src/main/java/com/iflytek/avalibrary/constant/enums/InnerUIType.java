/*
 * Maps each UI variant to a fully qualified activity class name held as a string, and nothing here
 * loads or checks that class.
 */
package com.iflytek.avalibrary.constant.enums;

public enum InnerUIType {

    V1("com.iflytek.appcommon.home.ui.MainPOCActivity"),
    V2("com.iflytek.appcommon.standard.MainStandardActivity");

    public String mClassName;

    InnerUIType(String className) {
        this.mClassName = className;
    }

    public String getClassName() {
        return mClassName;
    }

    @Override
    public String toString() {
        return "InnerUIType{" +
                "mClassName='" + mClassName + '\'' +
                '}';
    }
}
