/* Stand-in for the easyui utilities (com.lormevo.android.util.AppUtil): unique ids and short tips. */
package com.lormevo.android.util;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicInteger;

public class AppUtil {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(0x1000);

    /** a new id on each call, e.g. for Handler message codes */
    public static int getId() { return NEXT_ID.incrementAndGet(); }

    public static void showTips(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
