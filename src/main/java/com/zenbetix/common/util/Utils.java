package com.zenbetix.common.util;

/**
 * Small helpers shared by the common views.
 */
public class Utils {
    private static final int MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * True when the last accepted click is more than 500 ms ago (the click may go on); only
     * accepted clicks move the time, so a burst of taps lets the first one through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
