/*
 * Hosts three promotion-material tabs in a ViewPager linked to a SlidingTabLayout: ad cards,
 * Moments images and videos. The titles array fixes the page count and the tab labels, and getItem
 * maps each position to its fragment. Pressing back first gives the video player a chance to leave
 * full-screen.
 */
package com.elbetra.assistants.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * description: 微信朋友圈素材
 */
public class InviteShareMaterialActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // GSYVideoManager.backFromWindowFull gets the first chance to consume back. The activity handles it only
        // when that call returns false.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteShareMaterialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_circle_material);
        bindBackButton();
        setTitleText("推广素材");
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);

        String[] titles = {"推广素材", "朋友圈素材", "视频素材"};
        // FragmentPagerAdapter asks getItem only when the fragment manager has no fragment for
        // that position yet, so each tab's fragment is created once and reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position other than 1 or 2, falls through to
                // InviteShareAdFragment. The order must match the titles array.
                if (position == 1) {
                    return new InviteShareImageFragment();
                } else if (position == 2) {
                    return new InviteShareVideoFragment();
                }
                return new InviteShareAdFragment();
            }
        });

        // Must run after the adapter is set, because the tab layout reads its pages from the
        // ViewPager.
        tabLayout.setViewPager(viewPager, titles);
    }
}
