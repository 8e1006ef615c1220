/*
 * Four video source kinds, ASSETS, RAW, SD and REMOTE, with no data attached.
 */
package com.iflytek.avalibrary.constant.enums;

public enum VideoSource {
    ASSETS, RAW, SD, REMOTE
}
