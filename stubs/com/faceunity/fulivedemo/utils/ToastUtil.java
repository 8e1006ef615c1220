/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.utils.ToastUtil): short toasts. */
package com.faceunity.fulivedemo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }

    public static void showNormalToast(Context context, int resId) { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show(); }
}
