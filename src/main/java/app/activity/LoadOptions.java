/*
 * Holds page-loading settings: an enabled flag, a speed level, a retry count, a duration and a
 * loading message, read back through getters. The constructor sets retries, duration, enabled
 * (taken from the spinning argument) and message, and the fields it does not set keep their
 * initial values.
 */
package app.activity;

import app.dialog.MessageDialog;

/**
 * 页面加载配置选项
 */
public class LoadOptions {

    private boolean enabled = true;

    private MessageDialog.SpeedLevel speedLevel = MessageDialog.SpeedLevel.SPEED_TWO;

    /**
     * Both this initial value and createDefault give -1, so callers should expect a negative retry
     * count.
     */
    private int retries = -1;

    private long duration = -1;

    /**
     * 加载中文本
     */
    private String message = "加载中...";

    public LoadOptions(boolean enabled, int style, MessageDialog.SpeedLevel speedLevel, int colorId, int retries, long duration, boolean spinning, String loadingMessage, String successMessage, String failureMessage) {
        this.retries = retries;
        this.duration = duration;
        this.enabled = spinning;
        this.message = loadingMessage;
    }

    /**
     * 创建默认加载选项
     */
    public static LoadOptions createDefault() {
        // Result: enabled true, retries -1, duration 1000, message "加载中...", and speed level
        // SPEED_TWO from the field initializer.
        return new LoadOptions(
                true,
                0,
                MessageDialog.SpeedLevel.SPEED_TWO,
                -1,
                -1,
                1000,
                true,
                "加载中...",
                "加载成功",
                "加载失败"
        );
    }

    public String getMessage() {
        return message;
    }

    public long getDuration() {
        return duration;
    }

    public int getRetries() {
        return retries;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
