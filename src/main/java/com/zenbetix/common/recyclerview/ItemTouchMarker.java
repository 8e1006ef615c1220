/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.zenbetix.common.recyclerview;

public interface ItemTouchMarker {
}
