package com.elbetra.assistants.account.keyboard;

import com.elbetra.assistants.util.AppSettings;

/**
 * Whether the studio takes commands from a small (numeric) keyboard, as last read from the
 * settings.
 */
public class SmallKeyboardHelper {

    public static boolean enabled = AppSettings.isSmallKeyboard();

    /** Reads the setting again after it changed. */
    public static void refresh() {
        enabled = AppSettings.isSmallKeyboard();
    }
}
