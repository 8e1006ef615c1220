/*
 * Shows centred custom toasts through DToast, inflating view_toast_custom and putting the message
 * in its viewToastTv text view. cancelAll dismisses them through DToast.cancel.
 */
package com.elbetra.assistants.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dovar.dtoast.DToast;
import com.dramerix.elbetra.assistant.R;

public class ToastUtils {
    public static void show(Context context, String content) {
        // Null or empty content returns at once without inflating or showing anything.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // The layout is inflated with a null parent and becomes the toast's whole content
            // view.
            View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
            TextView viewToastTv = toastView.findViewById(R.id.viewToastTv);
            viewToastTv.setGravity(Gravity.CENTER);
            viewToastTv.setText(content);
            DToast.make(context).setGravity(Gravity.CENTER).setView(toastView).show();
        } catch (Exception e) {
            // Exceptions from inflating or showing are logged and swallowed, so they do not reach
            // the caller.
            Log.e("lmapp", "DToast err " + e.getMessage());
        }

    }

    /**
     * @param mContext Activity
     * @param content  土司内容
     * @param textSize 字体的大小
     */
    public static void show(Context mContext, String content, float textSize) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            View toastView = LayoutInflater.from(mContext).inflate(R.layout.view_toast_custom, null);
            TextView viewToastTv = toastView.findViewById(R.id.viewToastTv);
            viewToastTv.setGravity(Gravity.CENTER);
            // setTextSize with only a float reads the value as sp, so the size follows the user's
            // font scale.
            viewToastTv.setTextSize(textSize);
            viewToastTv.setText(content);
            DToast.make(mContext).setGravity(Gravity.CENTER).setView(toastView).show();
        } catch (Exception e) {
            Log.e("toast", "DToast err " + e.getMessage());
        }

    }

    public static void cancelAll() {
        DToast.cancel();
    }
}
