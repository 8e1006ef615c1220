/*
 * Keeps a fixed list of page views and hands them to a ViewPager by position. The same View
 * objects are attached and detached as pages come and go, rather than being rebuilt.
 */
package com.dramerix.toolbox.plugin.view.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of MyTabPage: one view a page, in the order added.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();

    public MyViewPagerAdapter(Context context) {
    }

    public void addView(View view) {
        views.add(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as its key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The view is added only if it has no parent, so a page that is still attached is not
        // added a second time.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
