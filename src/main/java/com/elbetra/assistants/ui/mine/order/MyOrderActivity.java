/*
 * Shows three order lists as tabbed pages of a ViewPager under a title bar. The two lists, titles
 * and fragments, are filled in step and read by the same position. The adapter hands out the
 * fragments created here, and the tab layout is linked once the adapter is set.
 */
package com.elbetra.assistants.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elbetra.assistants.base.BaseActivity;
import com.dramerix.elbetra.assistant.databinding.ActivityMyIndentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: tabs for payment orders, activated member cards and material code orders.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * This only launches the screen. No extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyIndentBinding bind = ActivityMyIndentBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        bind.commTitleView.setTitle("我的订单");

        // Title i labels fragment i.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("线上支付");
        fragments.add(new MyPayOrderFragment());
        titles.add("卡密激活");
        fragments.add(new MyMemberCardFragment());
        titles.add("素材码订单");
        fragments.add(new MyCodeOrderFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the others stop at started.
        bind.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instance created above for that position, so each page always maps
                // to the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The limit is 3 here, more than the 2 pages beside any page. The pager therefore keeps
        // every page created instead of destroying and recreating it on tab switches.
        bind.viewPager.setOffscreenPageLimit(fragments.size());
        bind.xTabLayout.setupWithViewPager(bind.viewPager);
    }
}
