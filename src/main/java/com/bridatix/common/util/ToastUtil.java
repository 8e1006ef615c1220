/*
 * Shows toasts at the center of the screen in two ways. The instance methods keep one Toast in a
 * field and cancel it before showing the next, so each new message replaces the last. The static
 * methods make a separate Toast on each call and cancel it from a Timer after a fixed delay. All
 * four show methods ignore null or empty messages.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    Context context;
    public ToastUtil(Context context){
        this.context=context;
    }

    Toast toast;
    public void toastLongShow(String message){
        if(!TextUtils.isEmpty(message)) {
            // Cancelling the previous toast lets the new message take its place at once instead of
            // waiting behind it.
            if(toast!=null){
                toast.cancel();
            }
            toast=Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER| Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 释放资源
     */
    public void clean(){
        // Cancels the toast on screen and drops both references; if no toast was ever shown,
        // nothing changes.
        if(toast!=null) {
            toast.cancel();
            toast=null;
            context=null;
        }
    }
    public void toastShortShow(String message){
        if(!TextUtils.isEmpty(message)) {
            if(toast!=null){
                toast.cancel();
            }
            toast=Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER| Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    public static void toastLongShow(final Context context,final String message) {
        if(!TextUtils.isEmpty(message)) {
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER| Gravity.CENTER, 0, 0);
            toast.show();
            // The Timer thread cancels the toast after 2000 ms, then cancels the timer itself so
            // its thread ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    toast.cancel();
                    timer.cancel();
                }
            }, 2000);
        }
    }

    public static void toastShortShow(final Context context,final String message){
        if(!TextUtils.isEmpty(message)) {
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER| Gravity.CENTER, 0, 0);
            toast.show();
            // Same steps as the long version, but the toast is cut off after 500 ms.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    toast.cancel();
                    timer.cancel();
                }
            }, 500);
        }
    }
}
