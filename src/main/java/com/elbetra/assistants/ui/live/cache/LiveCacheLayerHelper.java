package com.elbetra.assistants.ui.live.cache;

import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.live.widget.SaveWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The widgets laid on the camera layer of the green-screen room (one at most is kept in use), by
 * key. While notifyUi is true (a change made on this phone) each change is synced to the
 * connected remote controls; remote commands set it false first so their own change isn't echoed.
 */
public class LiveCacheLayerHelper {
    public static final List<SaveWidget> widgets = new CopyOnWriteArrayList<>();
    public static boolean notifyUi = true;

    public static void addWidget(SaveWidget widget) {
        if (widget == null) return;
        widgets.clear();
        widgets.add(widget);
        notifyChanged();
    }

    public static void removeWidget(String key) {
        removeWidget(key, true);
    }

    private static void removeWidget(String key, boolean notify) {
        for (SaveWidget w : widgets) {
            if (w.getKey().equals(key)) {
                widgets.remove(w);
            }
        }
        if (notify) notifyChanged();
    }

    public static boolean hasWidget(String key) {
        for (SaveWidget w : widgets) {
            if (w.getKey().equals(key)) return true;
        }
        return false;
    }

    public static int widgetCount() {
        return widgets.size();
    }

    private static void notifyChanged() {
        if (notifyUi) {
            RemoteControlState.syncLmSelectWidgetData(true);
        }
    }
}
