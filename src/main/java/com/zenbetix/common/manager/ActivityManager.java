package com.zenbetix.common.manager;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;

/**
 * The open activities, as the screens ask for them: the current one, the open one of a class,
 * closing all or all but one class. The activities are the ones the base activities register in
 * app.activity.ActivityStack (in onCreate, until onDestroy); this class reads and adds to the same
 * list.
 */
public class ActivityManager {

    public static void add(Activity activity) {
        if (activity != null && !ActivityStack.getActivities().contains(activity)) {
            ActivityStack.push(activity);
        }
    }

    public static void remove(Activity activity) {
        ActivityStack.removeActivity(activity);
    }

    /** The activity opened last that is still open; null when there is none. */
    @Nullable
    public static Activity getCur() {
        List<Activity> list = ActivityStack.getActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** The open activity of that class opened last; null when none is open. */
    @Nullable
    public static Activity getAct(Class<?> cls) {
        List<Activity> list = ActivityStack.getActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a != null && a.getClass() == cls && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Closes every open activity except those of class keep (e.g. back to the main screen). */
    public static void finishFilter(Class<?> keep) {
        for (Activity a : new ArrayList<>(ActivityStack.getActivities())) {
            if (a != null && a.getClass() != keep) {
                a.finish();
                ActivityStack.removeActivity(a);
            }
        }
    }

    public static void finishAll() {
        ActivityStack.finishAll();
    }
}
