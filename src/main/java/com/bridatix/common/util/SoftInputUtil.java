package com.bridatix.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches whether the soft keyboard shows, from the visible part of the window, and hides it.
 */
public class SoftInputUtil {
    private boolean softInputShowing = false;
    private int softInputHeight = 0;

    public interface ISoftInputChanged {
        void onChanged(boolean showSoftInput, int softInputHeight, int totalViewHeight);
    }

    /**
     * Calls listener whenever the keyboard appears or goes, with its height and the root view's
     * height. A covered part of over a quarter of the root view counts as the keyboard.
     */
    public void attachSoftInput(final View view, final ISoftInputChanged listener) {
        if (view == null || listener == null) {
            return;
        }
        final View rootView = view.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int totalHeight = rootView.getHeight();
                int covered = totalHeight - rect.bottom;
                boolean showing = covered > totalHeight / 4;
                if (showing != softInputShowing || (showing && covered != softInputHeight)) {
                    softInputShowing = showing;
                    softInputHeight = showing ? covered : 0;
                    listener.onChanged(showing, softInputHeight, totalHeight);
                }
            }
        });
    }

    public void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
