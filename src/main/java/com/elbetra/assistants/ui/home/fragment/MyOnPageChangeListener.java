package com.elbetra.assistants.ui.home.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * @Name :MyOnPageChangeListener
 * @Description : page change listener with empty bodies, so callers override only the events they need
 */
public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
