/*
 * Reads the platform's internal status bar height dimension by reflection and converts it to
 * pixels for the given context.
 */
package com.elbetra.assistants.util;

import android.content.Context;

import java.lang.reflect.Field;

public class StatusBarHelper {

    /**
     * 通过反射读取系统 status_bar_height 资源，获取状态栏的高度，失败时返回 0。
     * @param context Context
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id; it is turned into text and parsed back to an int
            // before the pixel-size lookup.
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
