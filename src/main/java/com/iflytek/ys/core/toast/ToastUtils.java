/*
 * Shows toasts from any thread, reusing one shared Toast so a new message replaces the one on
 * screen instead of queuing behind it. The overloads all lead into the seven-argument toast, which
 * reposts itself through TaskRunner's UI handler when called off the main looper, then lazily
 * creates the shared Toast from the application context and updates its text, duration and
 * optional gravity. directToast instead builds a separate Toast per call.
 */
package com.iflytek.ys.core.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.iflytek.ys.core.thread.TaskRunner;

public class ToastUtils {

    public static volatile Toast sStaticToastImpl;

    /**
     * Throwing keeps the class static-only.
     */
    public ToastUtils() {
        throw new RuntimeException("should not initialize");
    }

    public static void directToast(final Context context, final String msg, int theLength) {
        if (context == null) {
            return;
        }
        // A fresh Toast per call with no thread switch; unlike toast, it does not replace a
        // message already showing.
        Toast staticToastImpl = Toast.makeText(context.getApplicationContext(), "", theLength);
        staticToastImpl.setText(msg);
        staticToastImpl.show();
    }

    public static void toast(Context context, int resID) {
        if (context == null) {
            return;
        }
        toast(context, context.getResources().getString(resID));
    }

    public static void toast(Context context, String msg) {
        toast(context, msg, false);
    }

    public static void toast(Context context, String msg, int gravity, int xOffset, int yOffset) {
        toast(context, msg, false, true, gravity, xOffset, yOffset);
    }

    public static void toast(Context context, String msg, boolean isLongDuration) {
        toast(context, msg, isLongDuration, false, 0, 0, 0);
    }

    public static void toast(final Context context, final String msg, final boolean isLongDuration, final int gravity, final int xOffset,
            final int yOffset) {
        toast(context, msg, isLongDuration, true, gravity, xOffset, yOffset);
    }

    public static void toast(final Context context, final String msg, final boolean isLongDuration, final boolean hasGravity, final int gravity,
            final int xOffset, final int yOffset) {
        if (context == null || msg == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskRunner.getUIHandler().post(new Runnable() {
                @Override
                public void run() {
                    toast(context, msg, isLongDuration, hasGravity, gravity, xOffset, yOffset);
                }
            });
            return;
        }
        if (sStaticToastImpl == null) {
            // Double-checked locking on the volatile field creates one shared Toast even if two
            // threads race here.
            synchronized (ToastUtils.class) {
                if (sStaticToastImpl == null) {
                    sStaticToastImpl = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        sStaticToastImpl.setText(msg);
        sStaticToastImpl.setDuration(isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Gravity set once stays on the shared Toast for later calls that pass hasGravity false.
        if (hasGravity) {
            sStaticToastImpl.setGravity(gravity, xOffset, yOffset);
        }
        sStaticToastImpl.show();
    }
}
