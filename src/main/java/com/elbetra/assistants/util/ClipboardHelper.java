/*
 * Copies non-empty text to the system clipboard and shows a confirmation toast. When the text is
 * null or empty, nothing is copied, and the login screen opens only if startLogin is true.
 */
package com.elbetra.assistants.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.elbetra.assistants.activity.LoginActivity;

public class ClipboardHelper {

    /**
     * 复制文字到剪切板
     *
     * @param activity Activity
     * @param text 要复制的文本
     * @param startLogin 如果 text 为空是否跳转到登录页面
     */
    public static void copyText(Activity activity, String text, boolean startLogin) {
        if (text == null || text.equals("")) {
            if (startLogin) {
                LoginActivity.start(activity, 0);
            }
        } else {
            // 复制到剪切板
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is null because only the text is placed on the clipboard as its primary
            // clip.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);

            // Toast 提示
            ToastUtils.showToast(activity, "复制成功");
        }
    }
}
