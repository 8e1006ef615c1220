package com.bridatix.common.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * 去重并保持顺序: removes repeated elements from the list in place, keeping the first of each.
     */
    public static <T> void removeDuplicateWithOrder(List<T> list) {
        if (list == null) {
            return;
        }
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }
}
