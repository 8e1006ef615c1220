/*
 * Carries whether the soft keyboard is shown and, optionally, its height; the one-argument
 * constructor leaves the height at 0.
 */
package com.elbetra.assistants.utils.keboard;

/**
 * 软键盘弹出隐藏事件
 */
public class KeyboardVisibleEvent {

    public KeyboardVisibleEvent(boolean keyboardVisible, int keyboardHight) {
        isVisible = keyboardVisible;
        keybordHight = keyboardHight;
    }

    public KeyboardVisibleEvent(boolean keyboardVisible) {
        isVisible = keyboardVisible;
    }

    /**
     * 软键盘是否可见
     */
    public boolean isVisible;

    /**
     * 软键盘高度
     */
    public int keybordHight;
}
