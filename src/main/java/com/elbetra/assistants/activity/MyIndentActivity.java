/*
 * Shows a two-tab screen: an XTabLayout strip above a NoScrollAnimationViewPager whose pages are
 * fragments. onCreate sets the layout, binds the views, wires the back button through the
 * inherited bindBackButton, then calls initView. initView builds a title list and a fragment list
 * in the same order and passes both to MyIndentPagerAdapter. Linking the tab strip to the pager
 * then labels each tab from the adapter's page titles.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.fragment.MyIndentFragment;
import com.elbetra.assistants.ui.fragment.MyMemberCardFragment;
import com.elbetra.assistants.ui.view.NoScrollAnimationViewPager;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class MyIndentActivity extends BaseActivity {

    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.navRightText)
    TextView navRightText;
    @BindView(R.id.navRightLayout)
    LinearLayout navRightLayout;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    NoScrollAnimationViewPager viewPager;

    /**
     * Held on the activity and shared by reference with the adapter; each call to initView appends
     * two more fragments.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_indent_legacy);
        ButterKnife.bind(this);

        bindBackButton();

        initView();

    }

    private void initView() {
        navTitle.setText("我的订单");

        // Titles pair with fragments by index: title 0 labels MyIndentFragment and title 1 labels
        // MyMemberCardFragment.
        List<String> titles = new ArrayList<>();
        titles.add("线上支付");
        titles.add("卡密激活");

        fragments.add(new MyIndentFragment());
        fragments.add(new MyMemberCardFragment());



        MyIndentPagerAdapter pagerAdapter = new MyIndentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive, so neither is destroyed when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // Must follow setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        xTabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Keeps the caller's lists rather than copies, so later changes to them are seen by the
     * adapter.
     */
    public class MyIndentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments; // 每个Fragment对应一个Page
        private List<String> titles; // 页卡标题

        public MyIndentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, so titles needs at least as many entries
            // or getPageTitle will throw.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance on each call rather than creating a new fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }
}
