package com.bridatix.common.net.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize entries; a get or put marks an entry as recently used, and a put beyond
 * the limit drops the least recently used one.
 */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
