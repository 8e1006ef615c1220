/* Stand-in for the iFlytek ys array helper (com.iflytek.ys.core.util.common.ArrayUtils): null-or-empty checks. */
package com.iflytek.ys.core.util.common;

import java.util.Collection;

public class ArrayUtils {
    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isEmpty(Object[] a) { return a == null || a.length == 0; }
}
