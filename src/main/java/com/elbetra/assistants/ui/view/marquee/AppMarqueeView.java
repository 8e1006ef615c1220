/*
 * Marquee view for any item type whose setText shows a CharSequence item as is, an AppPageBean
 * through its banner title, and anything else, null included, as an empty string.
 */
package com.elbetra.assistants.ui.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elbetra.assistants.model.bean.AppPageBean;

public class AppMarqueeView<T> extends MarqueeView<T> {


    public AppMarqueeView(Context context) {
        this(context, null);
    }

    public AppMarqueeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setText(T marqueeItem, TextView itemView)
    {
        // Starts empty so an item of any other type, or null, clears the row's text instead of
        // keeping what it showed before.
        CharSequence message = "";
        if (marqueeItem instanceof CharSequence) {
            message = (CharSequence) marqueeItem;
        } else if (marqueeItem instanceof AppPageBean) {
            message = ((AppPageBean) marqueeItem).getBannerTitle();
        }
        itemView.setText(message);
    }

}
