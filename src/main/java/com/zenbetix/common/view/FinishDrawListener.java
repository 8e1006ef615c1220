/*
 * Callback contract by which a view reports that its drawing has finished.
 */
package com.zenbetix.common.view;

import android.view.View;

/**
 * 绘制完成监听
 */
public interface FinishDrawListener {
    void dispatchFinishEvent(View view);
}
