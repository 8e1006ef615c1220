/*
 * Lists the resolutions a camera can be opened at, from 640P up to 4K, as plain constants.
 */
package com.ObdeTix.box;

/**
 * 打开相机的分辨率.
 *
 */
public enum  LSOCameraSizeType {

    TYPE_640P,

    TYPE_720P,

    TYPE_1080P,

    /**
     *2K
     */
    TYPE_2K,

    /**
     * 4K
     */
    TYPE_4K;

}
