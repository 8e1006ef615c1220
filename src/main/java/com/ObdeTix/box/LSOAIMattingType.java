package com.ObdeTix.box;

/**
 *AI抠图算法类型.
 */
public enum LSOAIMattingType {

    /**
     * 未启用AI智能抠图.
     */
    NONE,
    /**
     * 使用AI智能抠图.
     */
    AI_MATTING
}
