/*
 * Converts dp to pixels and shows a message as a custom bottom toast through `DToast`. If no
 * current activity is tracked, or building the custom view fails, it shows a plain system toast
 * instead.
 */
package com.elbetra.assistants.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerix.elbetra.assistant.R;

public class ToastUtils {
    /**
     * 单位dp转px
     *
     * @param dps     dp值
     * @return int
     */
    public static int dp2px(Context context, float dps) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 70dp at density 2.75 gives
        // 192.5+0.5, which truncates to 193.
        return (int) (dps * scale + 0.5f);
    }
    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) return;
        // With no current activity, the system `Toast` is used directly instead of the custom
        // view.
        if (app.activity.ActivityStack.currentActivity() == null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            View root = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
            TextView message = (TextView) root.findViewById(R.id.viewToastTv);
            message.setGravity(Gravity.CENTER);
            message.setText(msg);
            // Placed at the bottom, 70dp above the edge in pixels, with the inflated layout as its
            // view.
            com.dovar.dtoast.DToast.make(context).setGravity(Gravity.BOTTOM, 0, dp2px(context, 70)).setView(root).show();
        } catch (Exception e) {
            // Any failure in inflating or showing is logged under "toast", and the message is
            // still shown as a plain long toast.
            Log.e("toast", "DToast err " + e.getMessage());
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

}
