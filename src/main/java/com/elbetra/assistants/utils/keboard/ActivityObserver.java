package com.elbetra.assistants.utils.keboard;

import com.blankj.utilcode.util.AppUtils;

/**
 * Tells whether the app is in the foreground (one of its activities is started), from
 * utilcode's own activity tracking.
 */
public class ActivityObserver {
    private static final ActivityObserver INSTANCE = new ActivityObserver();

    public static ActivityObserver getInstance() {
        return INSTANCE;
    }

    public boolean isAppInForeground() {
        return AppUtils.isAppForeground();
    }
}
