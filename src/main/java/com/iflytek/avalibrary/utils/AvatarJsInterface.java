/*
 * Lets page JavaScript push events into Java: notifyEvent, marked as a JavaScript interface, hands
 * each event type and parameter string to every registered listener in turn and returns one
 * listener's reply. The copy-on-write list lets listeners be added or removed during a dispatch
 * without breaking the loop in progress. Subclasses supply only the log tag.
 */
package com.iflytek.avalibrary.utils;

import android.webkit.JavascriptInterface;

import com.iflytek.ys.core.log.Logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AvatarJsInterface {
    // 事件成功的标志tag
    public static final String TAG_SUCCESS = "success";
    // 事件开始的标志tag
    public static final String TAG_START = "start";
    // 事件结束的标志tag
    public static final String TAG_STOP = "stop";
    // 接收JS端信息的回调监听对象
    public List<OnInfoListener> mOnInfoListenerList = new CopyOnWriteArrayList<OnInfoListener>();

    /**
     * The result is the last non-null reply in list order, or an empty string when no listener
     * replies or all throw; a throwing listener is logged and the rest still run.
     */
    @JavascriptInterface
    public String notifyEvent(String eventType, String params) {
        Logging.d(getTag(), "notifyEvent eventType=" + eventType + " params=" + params);

        String result = "";

        for (OnInfoListener infoCallback : mOnInfoListenerList) {
            if (infoCallback != null) {
                try {
                    String temp = infoCallback.onEvent(eventType, params);

                    if (temp != null) {
                        result = temp;
                    }
                } catch (Throwable e) {
                    Logging.e(getTag(), "notifyEvent execute Exception eventType=" + eventType + " Throwable=" + e );
                }
            }
        }

        return result;
    }

    /**
     * 添加页面信息事件监听器
     */
    public void addOnInfoListener(OnInfoListener listener) {
        // Skipping duplicates keeps one listener from being called twice per event.
        if (mOnInfoListenerList.contains(listener)) {
            return;
        }
        mOnInfoListenerList.add(listener);
    }

    /**
     * 移除页面信息事件监听器
     */
    public void removeInfoListener(OnInfoListener listener) {
        if (mOnInfoListenerList.contains(listener)) {
            mOnInfoListenerList.remove(listener);
        }
    }

    public interface OnInfoListener {
        abstract public String onEvent(String eventType, String params);
    }

    public abstract String getTag();
}
