/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils): the Zeus plugin platform. Plugins are downloaded
   from ByteDance's servers, which can't be reached here: the platform initializes, keeps tags and listeners, and every
   plugin check reports that the plugin is not available. */
package com.bytedance.android.dy.sdk.platform;

import android.app.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZeusPlatformUtils {
    public static volatile boolean hasInitZeus;
    private static final Map<String, String> TAGS = new HashMap<>();
    private static final Map<String, List<PluginStateListener>> LISTENERS = new HashMap<>();
    static final String NOT_AVAILABLE = "plugin not available";

    public static synchronized void addCustomTag(String key, String value) { TAGS.put(key, value); }

    public static synchronized void initZeus(Application application, boolean autoFetch, String pkg) {
        hasInitZeus = true;
        if (autoFetch) fetchPlugin(pkg);
    }

    public static void fetchPlugin(String pkg) { notifyFailed(pkg); }

    public static void checkPluginState(String pkg) { }

    public static void checkPluginState(String pkg, PluginInitCallback callback) { callback.onPluginInitFailed(NOT_AVAILABLE); }

    public static void checkLocalPluginState(String pkg, String pluginPath, PluginInitCallback callback) {
        callback.onPluginInitFailed(NOT_AVAILABLE + (pluginPath == null ? "" : ": " + pluginPath));
    }

    public static synchronized void registerZeusPluginLoadStateListener(String pkg, PluginStateListener listener) {
        LISTENERS.computeIfAbsent(pkg, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    static void notifyFailed(String pkg) {
        List<PluginStateListener> list;
        synchronized (ZeusPlatformUtils.class) { list = LISTENERS.get(pkg); }
        if (list != null) for (PluginStateListener l : list) l.onLoadFailed(pkg, NOT_AVAILABLE);
    }
}
