/*
 * Links a MagicIndicator to a ViewPager2 by forwarding the pager's scroll, selection and
 * scroll-state callbacks to the indicator, so the tab highlight follows swipes.
 */
package com.elbetra.assistants.ui.home;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {

    /**
     * Each call registers a new callback and nothing unregisters it. Binding the same pair twice
     * would forward every event twice.
     */
    public static void bind(final MagicIndicator tabLayout, final ViewPager2 viewPager) {

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }
}
