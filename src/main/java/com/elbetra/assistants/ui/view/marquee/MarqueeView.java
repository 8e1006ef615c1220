package com.elbetra.assistants.ui.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical notice flipper: one child view per item, flipping every few seconds. Subclasses
 * choose how an item shows, by its text (setText) or by a whole view (createChildView).
 */
public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /** Shows the items from the first one and flips through them when there is more than one. */
    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View child = createChildView(items.get(i));
            // Only with a listener set, so a child view's own click handling stays otherwise.
            if (onItemClickListener != null) {
                child.setOnClickListener(v -> onItemClickListener.onItemClick(position, v));
            }
            addView(child);
        }
        if (isResume()) {
            startFlipping();
        }
    }

    /** Whether there is something to flip through (more than one item). */
    public boolean isResume() {
        return items.size() > 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The view of one item: a single-line TextView filled by setText. */
    protected View createChildView(T item) {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        setText(item, textView);
        return textView;
    }

    /** Writes an item's text into its view: IMarqueeItem by its message, anything else as a string. */
    public void setText(T item, TextView itemView) {
        if (item instanceof IMarqueeItem) {
            itemView.setText(((IMarqueeItem) item).marqueeMessage());
        } else {
            itemView.setText(item == null ? "" : String.valueOf(item));
        }
    }
}
