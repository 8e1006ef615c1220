package com.bridatix.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Notch (display cutout) adaptation. initAdapter reads the cutout of an attached activity's
 * window once; the other calls use what it found. Without a cutout (or before API 28) the screen
 * counts as having no notch and the notch height is 0.
 */
public class NotchAdapter {
    private static boolean hasNotch = false;
    private static int notchHeight = 0;

    /**
     * 读取刘海信息; call from onAttachedToWindow, when the window has its insets.
     */
    public static void initAdapter(Activity activity) {
        hasNotch = false;
        notchHeight = 0;
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
            hasNotch = true;
            notchHeight = cutout.getSafeInsetTop();
        }
    }

    public static boolean isHasNotch() {
        return hasNotch;
    }

    public static int getNotchHeight() {
        return notchHeight;
    }

    /**
     * 刘海屏不沉浸: content stays below the status bar, which takes the given colour.
     */
    public static void notchNoImmersive(Window window, int statusBarColor) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * 沉浸式并显示状态栏: content is laid out under a transparent status bar.
     */
    public static void immersiveShowStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式并透明导航栏: content is laid out under transparent status and navigation bars.
     */
    public static void transparentNavBarImmersive(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 将控件下移到安全区域: the view's top margin grows by the notch height.
     */
    public static void viewMoveToSafeInset(View view) {
        if (view == null || !hasNotch) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += notchHeight;
            view.setLayoutParams(params);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + notchHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
