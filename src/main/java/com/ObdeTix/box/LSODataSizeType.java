/*
 * Lists output frame sizes as plain constants with no attached value.
 */
package com.ObdeTix.box;

/**
 * 视频宽高.
 *
 */
public enum LSODataSizeType {

    TYPE_640P, TYPE_720P, TYPE_1080P, TYPE_FULL;

}
