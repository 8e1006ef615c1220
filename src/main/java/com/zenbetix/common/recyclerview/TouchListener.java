/*
 * Single-method callback that passes a MotionEvent to an implementer and returns its boolean.
 */
package com.zenbetix.common.recyclerview;

import android.view.MotionEvent;

public interface TouchListener {

    boolean dispatchTouchEvent(MotionEvent event);
}
