package com.elbetra.assistants.test.layer1;

/**
 * 图层类型枚举
 */
public enum LayerType {
    /**
     * Ordinals follow declaration order, so reordering the constants changes their ordinal values.
     */
    CAMERA,    // 相机图层
    IMAGE,     // 图片图层
    VIDEO,     // 视频图层
    TEXT,      // 文本图层
    SVGA_ANIMATION // SVGA动画图层
}
