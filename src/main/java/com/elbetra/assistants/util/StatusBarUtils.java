package com.elbetra.assistants.util;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar set-ups for full-screen pages.
 */
public class StatusBarUtils {

    /**
     * Draws the page under a transparent status bar (darkened by alpha, 0 to 1) and moves the
     * toolbar down below it.
     */
    public static void setupToolbar(Activity activity, View toolbar, float alpha) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarAlpha(alpha)
                .titleBar(toolbar)
                .init();
    }
}
