/*
 * Stacks a MyTabBar on top of a ViewPager and keeps them in step both ways. Tapping a tab calls
 * setPage, and a page change from swiping calls the bar's selectSmooth. setup feeds the buttons to
 * the bar and the pages to the adapter, then attaches the adapter, so it must run after initPage.
 */
package com.dramerix.toolbox.plugin.view.tab;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lormevo.android.easyui.widget.MyLayout;
import com.lormevo.android.easyui.widget.MyView;
import com.lormevo.android.util.DisplayUtil;

import java.util.List;

public class MyTabPage extends MyView {

    private MyTabBar tabBar;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;

    public MyTabPage(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {
        tabBar = new MyTabBar(context);
        // The bar uses this back-reference to switch pages when a tab is clicked.
        tabBar.setMyTabPage(this);
        viewPager = new ViewPager(context);
        myViewPagerAdapter = new MyViewPagerAdapter(context);
        tabBar.makeLayout(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getDip(getContext(), 50))
                .addRule(RelativeLayout.ALIGN_PARENT_TOP)
                .get();
        viewPager.setLayoutParams(new MyLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .addRule(RelativeLayout.BELOW, tabBar.getId())
                .get());

        addView(tabBar);
        addView(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This also fires after a tab click changes the page, which re-selects the same
                // button and centres it.
                tabBar.selectSmooth(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Pairing is by position: the i-th button gets index i and opens the i-th view; the two lists'
     * sizes are not checked against each other.
     */
    public void setup(List<MyTabBtn> btnList, List<View> viewList) {
        for (MyTabBtn btn : btnList) {
            tabBar.addTabBtn(btn);
        }
        for (View view : viewList) {
            myViewPagerAdapter.addView(view);
        }
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
