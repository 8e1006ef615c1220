package com.zenbetix.common.manager;

/**
 * Look of every LoadingDialog: text size in sp, the time in ms it stays after its draw finishes,
 * and the text shown when no message is given.
 */
public class StyleManager {
    private final float textSize = 14f;
    private final long showTime = 1000L;
    private final String loadText = "加载中...";

    public static StyleManager getDefault() {
        return new StyleManager();
    }

    public float getTextSize() {
        return textSize;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getLoadText() {
        return loadText;
    }
}
