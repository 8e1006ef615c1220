/* Stand-in for the easyui utilities (com.lormevo.android.util.DisplayUtil): dp conversion and screen sizes. */
package com.lormevo.android.util;

import android.content.Context;

public class DisplayUtil {
    public static int getDip(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip(Context context, float dp) { return getDip(context, dp); }

    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }

    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }

    /** rate of the screen width, e.g. 0.9f of 1080 gives 972 */
    public static int getRateScreenWidth(Context context, float rate) { return (int) (getScreenWidth(context) * rate); }

    public static int getStateBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : getDip(context, 24);
    }
}
