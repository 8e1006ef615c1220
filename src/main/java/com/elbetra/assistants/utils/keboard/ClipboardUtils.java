/*
 * Copies text to, reads text from, and empties the system clipboard. Copying uses the given
 * activity and shows a toast for the outcome, while paste and clear get the service from
 * MyApp.getContext(), so they need no activity. Paste reads only the first item's text and returns
 * an empty string rather than null when there is nothing to read or reading throws.
 */
package com.elbetra.assistants.utils.keboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.ToastUtils;

public class ClipboardUtils {

    /**
     * 复制字符串到剪贴板.
     *
     * @param writeMe String to copy
     */
    public static void setClipboardText(Activity activity, String writeMe) {
        // Null or empty text is not copied; only the failure toast is shown.
        if(writeMe != null && writeMe.length() > 0){
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null label is passed, since only the text is used.
            ClipData clip = ClipData.newPlainText(null, writeMe);
            clipboard.setPrimaryClip(clip);
            ToastUtils.show(activity,"复制成功");
        }else {
            ToastUtils.show(activity,"复制失败");
        }

    }
    /**
     * 读粘剪贴板.
     *
     * @return string from clipboard
     */
    public static String paste() {
        ClipboardManager clipboard = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first item is read; a clip with several items gives just its first
                // text.
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        return item.getText().toString();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static void clear() {
        ClipboardManager clipboard = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData current = clipboard.getPrimaryClip();
                if (current != null) {
                    // The current clip is set again before being replaced, and the empty
                    // plain-text clip set below is what stays on the clipboard.
                    clipboard.setPrimaryClip(current);
                }
                ClipData data = ClipData.newPlainText("", "");
                clipboard.setPrimaryClip(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
