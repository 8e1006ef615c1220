package com.elbetra.assistants.ui.live.cache;

import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.live.widget.SaveWidget;
import com.zenbetix.netty.chat.model.RemoteControlBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The widgets shown on the live picture, by key, plus the one overlay that is selected on its own
 * (selectedKey / selectedWidget). While notifyUi is true (a change made on this phone) each
 * change is synced to the connected remote controls; remote commands set it false first.
 */
public class LiveOnSelectedWidgetHelper {
    public static final List<SaveWidget> widgets = new CopyOnWriteArrayList<>();
    public static boolean notifyUi = true;
    public static String selectedKey = "";
    public static SaveWidget selectedWidget;

    public static void addWidget(SaveWidget widget) {
        if (widget == null) return;
        SaveWidget old = findWidget(widget.getKey());
        if (old != null) widgets.remove(old);
        widgets.add(widget);
        notifyChanged();
    }

    public static void removeWidget(String key) {
        SaveWidget old = findWidget(key);
        if (old != null) widgets.remove(old);
        notifyChanged();
    }

    public static SaveWidget findWidget(String key) {
        if (key == null) return null;
        for (SaveWidget w : widgets) {
            if (key.equals(w.getKey())) return w;
        }
        return null;
    }

    public static boolean hasWidget(String key) {
        return findWidget(key) != null;
    }

    public static int widgetCount() {
        return widgets.size();
    }

    public static void clearWidgets() {
        widgets.clear();
        notifyChanged();
    }

    /**
     * Makes the overlay of bean (shown from path) the selected one.
     */
    public static void selectWidget(RemoteControlBean bean, String path) {
        selectedKey = bean.getKey();
        selectedWidget = new SaveWidget(0, 0, 0, 0, 0, path, bean.cid, bean.sid, bean.name);
        notifyChanged();
    }

    public static void clearSelection() {
        selectedKey = "";
        selectedWidget = null;
        notifyChanged();
    }

    private static void notifyChanged() {
        if (notifyUi) {
            RemoteControlState.syncSelectWidgetData(true);
        }
    }
}
