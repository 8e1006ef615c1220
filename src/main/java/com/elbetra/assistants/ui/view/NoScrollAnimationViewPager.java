/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：切换页面时不带滑动动画的ViewPager
 */
public class NoScrollAnimationViewPager extends ViewPager {
    public NoScrollAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this overload changes; setCurrentItem(item, true) and swipes still scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
