package com.bridatix.common.util;

import android.view.View;

/**
 * View helpers for the editor and recorder screens.
 */
public class ViewUtil {
    /**
     * The host app's main screen; "back home" buttons start it, and do nothing while it is null.
     */
    public static Class<?> mainClass;

    /**
     * 防止重复点击: the view stops taking clicks for a moment after one was handled.
     */
    public static void singleClick(final View view) {
        if (view == null) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 500);
    }
}
