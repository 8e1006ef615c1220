package com.elbetra.assistants.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager adapter over a fixed number of pages made by createView, which builds page position,
 * adds it to the container and returns it. A page that leaves the pager is removed from it.
 */
public abstract class BaseViewPagerAdapter extends PagerAdapter {
    private final int count;

    public BaseViewPagerAdapter(int count) {
        this.count = count;
    }

    @NonNull
    public abstract Object createView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createView(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
