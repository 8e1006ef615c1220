/*
 * Hosts two tabs of invite records, type 1 and type 2, each an InviteRecordOneFragment, in a
 * NoScrollViewPager tied to an XTabLayout. Tab titles include the counts from the stored UserInfo.
 * setUserInfo runs in onStart, so each time the screen becomes visible it builds new fragments and
 * a new adapter and the counts stay current. When no UserInfo is stored, the pager gets no adapter
 * and stays empty.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class MyInviteRecordMainActivity extends BaseActivity {
    private ImageView navRightImg;
    private TextView navRightText;
    private LinearLayout navRightLayout;
    private LinearLayout videoIntroduceLayout;
    private LinearLayout graphicExplanationLayout;
    public static void start(Context context) {
        Intent intent = new Intent(context, MyInviteRecordMainActivity.class);
        context.startActivity(intent);
    }
    private XTabLayout  xTabLayout;
    private NoScrollViewPager  viewPager;
    /**
     * Replaced by a fresh list on every setUserInfo call rather than appended to.
     */
    List<Fragment> fragments =  new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_record_main);
        initView();
    }
    @Override
    protected void onStart() {
        super.onStart();
        setUserInfo();
    }

    public void setUserInfo(){
        UserInfo userBean = UserInfo.getUserInfo();
        if (userBean != null) {
            // Joining with an empty string turns the count into text, e.g. an inviteNum of 3 makes
            // the first title 团队用户(3).
            String inviteNum = "" + userBean.getInviteNum();
            String inviteTwoNum = "" + userBean.getInviteTwoNum();
            ArrayList<String> listTitles = new ArrayList<>();
            listTitles.add("团队用户(" + inviteNum + ")");
            listTitles.add("间推用户(" + inviteTwoNum + ")");
            fragments = new ArrayList<>();
            // Fragment order must match listTitles: index 0 is type 1 and index 1 is type 2.
            fragments.add(InviteRecordOneFragment.newInstance(1));
            fragments.add(InviteRecordOneFragment.newInstance(2));
            FragmentAdapter adatper = new FragmentAdapter(getSupportFragmentManager(), fragments, listTitles);
            viewPager.setAdapter(adatper);
            // A limit equal to the page count keeps every tab's fragment alive, so switching tabs
            // does not recreate it and repeat its first request.
            viewPager.setOffscreenPageLimit(fragments.size());
            xTabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Serves fragments and titles by position from the lists it is given; the titles list must be
     * at least as long as the fragments list, or getPageTitle throws IndexOutOfBoundsException.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments;
        private final List<String> mTitles;
        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        navRightLayout = findViewById(R.id.navRightLayout);
        navRightText = findViewById(com.landetro.bs_ucrop.R.id.navRightText);
        navRightImg = findViewById(R.id.navRightImg);
        videoIntroduceLayout = findViewById(R.id.videoIntroduceLayout);
        graphicExplanationLayout = findViewById(R.id.graphicExplanationLayout);

        // These two views must be assigned here, because setUserInfo uses them in onStart, which
        // the lifecycle runs after onCreate.
        xTabLayout = (XTabLayout)findViewById(R.id.xTabLayout);
        viewPager = (NoScrollViewPager)findViewById(R.id.viewPager);
        CommTitleView mCommTitleView = (CommTitleView) findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);
    }
}
