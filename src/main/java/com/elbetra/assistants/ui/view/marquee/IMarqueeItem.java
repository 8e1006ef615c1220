/*
 * Contract for an item that supplies its own text for a marquee row.
 */
package com.elbetra.assistants.ui.view.marquee;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
