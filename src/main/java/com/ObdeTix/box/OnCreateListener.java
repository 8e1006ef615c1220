/*
 * Single callback with no arguments that carries no data.
 */
package com.ObdeTix.box;

/**
 * 创建成功后的回调
 */
public interface OnCreateListener {
    void onCreate();
}
