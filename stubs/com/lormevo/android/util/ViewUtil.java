/* Stand-in for the easyui utilities (com.lormevo.android.util.ViewUtil): view ids, show/hide, round backgrounds. */
package com.lormevo.android.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewUtil {
    public static void setViewID(View view) {
        if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
    }

    public static void showView(View view) { view.setVisibility(View.VISIBLE); }

    public static void hideView(View view) { view.setVisibility(View.GONE); }

    public static Drawable makeRoundDrawable(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
