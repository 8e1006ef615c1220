/*
 * Both checks treat a null collection the same as an empty one, so callers need no separate null
 * test.
 */
package com.elbetra.assistants.utils.fileutil;

import java.util.Collection;

/**
 * Null-safe checks on lists.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
