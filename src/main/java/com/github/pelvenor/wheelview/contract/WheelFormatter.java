package com.github.pelvenor.wheelview.contract;

import androidx.annotation.NonNull;

/**
 * The interface {@link WheelFormatter} used to format item string.
 */
public interface WheelFormatter {
    /**
     * Get item string
     *
     * @param item The item data object
     * @return The item string
     */
    String formatItem(@NonNull Object item);
}
