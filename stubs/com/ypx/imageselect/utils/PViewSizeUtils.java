/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): dp to pixels. */
package com.ypx.imageselect.utils;

import android.content.Context;

public class PViewSizeUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
