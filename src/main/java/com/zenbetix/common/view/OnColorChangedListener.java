package com.zenbetix.common.view;

import androidx.annotation.ColorInt;

/**
 * Callback for a ColorGradientView; isCanTouch decides whether touch gestures are handled.
 */
public interface OnColorChangedListener {

    /**
     * 颜色改变监听
     *
     * @param colorGradientView 对象
     * @param color             颜色值
     * @param isFromUser        是否用户触摸改变
     */
    void onColorChanged(ColorGradientView colorGradientView, @ColorInt int color, boolean isFromUser);


    /**
     * 手势事件能否响应
     **/
    boolean isCanTouch();
}
