/*
 * Keeps a single process-wide stack of activities in the order they were pushed. It can finish
 * them all, report the newest one, remove one, or expose a read-only view of them.
 */
package app.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * Activity集合，用于集中管理
 */
public class ActivityStack {
    private final static Stack<Activity> activities = new Stack<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        try {
            for (Activity activity : activities) {
                // Null entries are skipped; the list is cleared only after every activity has been
                // asked to finish.
                if (activity != null) activity.finish();
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static Activity currentActivity() {
        try {
            // lastElement throws when the stack is empty; the catch turns that into a null result.
            return activities.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The tracked activities in push order (a read-only view; the last is the current one). */
    public static List<Activity> getActivities() {
        return Collections.unmodifiableList(activities);
    }

    public static void removeActivity(Activity activity) {
        // Removes only the first entry equal to the argument; pushing one activity twice leaves a
        // second copy.
        activities.remove(activity);
    }
}
