/* Stand-in for DToast (com.dovar.dtoast): a toast with a custom view, gravity and duration, shown through
 * android.widget.Toast; cancel() hides the last one. */
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class DToast {
    public static final int DURATION_SHORT = 2000;
    public static final int DURATION_LONG = 3500;
    private static Toast sLast;
    private final Toast toast;

    private DToast(Context context) {
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    @SuppressWarnings("deprecation")
    public DToast setView(View view) {
        toast.setView(view);
        return this;
    }

    public DToast setGravity(int gravity) {
        return setGravity(gravity, 0, 0);
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public DToast setDuration(int duration) {
        toast.setDuration(duration >= DURATION_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return this;
    }

    public void show() {
        cancel();
        sLast = toast;
        toast.show();
    }

    public static void cancel() {
        if (sLast != null) sLast.cancel();
        sLast = null;
    }
}
