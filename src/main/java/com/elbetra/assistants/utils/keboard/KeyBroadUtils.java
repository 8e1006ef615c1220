/*
 * Both methods get the InputMethodManager from the activity and do nothing when it is null. show
 * acts on whichever view has focus, and hide uses the window token of the view it is given.
 */
package com.elbetra.assistants.utils.keboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBroadUtils {

    /** Shows the keyboard for the focused field of the activity. */
    public static void show(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The implicit request may be ignored by the system when the user has not asked for the
        // keyboard.
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // When nothing has focus yet, such as right after the content is set, the check runs
            // once more after the decor view's pending work. If still nothing has focus, no
            // keyboard appears.
            activity.getWindow().getDecorView().post(() -> {
                View f = activity.getCurrentFocus();
                if (f != null) {
                    imm.showSoftInput(f, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /** Hides the keyboard that view's field opened. */
    public static void hide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
