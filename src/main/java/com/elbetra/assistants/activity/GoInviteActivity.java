/*
 * Shows an invite screen with two tabs that swap fragments in the myFragment container:
 * InviteShareAdFragment at position 0 and TabMaterialForwardFragment at position 1. initView
 * builds both fragments once, adds the first only when the container is empty, and then replaces
 * the container contents on each tab selection. The material fragment is created with an
 * isDeleteNavBar argument set to true. A header view opens MyInviteRecordMainActivity and the back
 * view closes the screen.
 */
package com.elbetra.assistants.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.mine.InviteShareAdFragment;
import com.elbetra.assistants.ui.mine.invite.MyInviteRecordMainActivity;
import com.elbetra.assistants.ui.fragment.TabMaterialForwardFragment;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class GoInviteActivity extends BaseActivity {
    @BindView(R.id.inviteRewardLayout)
    LinearLayout inviteRewardLayout;
    @BindView(R.id.arrow_back)
    LinearLayout arrowBack;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.myFragment)
    FrameLayout myFragment;
    /**
     * A new transaction is started for each change and stored here, replacing the previous one.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private InviteShareAdFragment inviteFriendFragment;
    private TabMaterialForwardFragment materialForwardFragment;

    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("海报邀请");
        titles.add("素材邀请");

        inviteFriendFragment = new InviteShareAdFragment();
        materialForwardFragment = new TabMaterialForwardFragment();
        Bundle bundle = new Bundle();
        // The material fragment reads this flag from its arguments.
        bundle.putBoolean("isDeleteNavBar",true);
        materialForwardFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the container already holds a restored fragment, so
        // adding another would stack a second copy on top.
        if (fragmentManager.findFragmentById(R.id.myFragment) == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.myFragment, inviteFriendFragment);
            fragmentTransaction.commit();
        }
        fragments.add(inviteFriendFragment);
        fragments.add(materialForwardFragment);
        // Only selection changes the content. Unselecting does nothing, and reselecting the
        // current tab sends no new transaction.
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 is the poster fragment and 1 is the material fragment. Any other
                // position commits an empty transaction.
                int position = tab.getPosition();
                fragmentTransaction = fragmentManager.beginTransaction();
                switch (position) {
                    case 0:
                        // replace removes the current fragment, and the same instance is added
                        // back later when its tab is selected again.
                        fragmentTransaction.replace(R.id.myFragment, inviteFriendFragment);
                        break;
                    case 1:
                        fragmentTransaction.replace(R.id.myFragment, materialForwardFragment);
                        break;
                }
                fragmentTransaction.commit();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind and initView, because both need the
        // layout's views.
        setContentView(R.layout.activity_go_invited);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The reward entry opens the invite record screen on top of this one, while back finishes this
     * activity.
     */
    @OnClick({R.id.inviteRewardLayout, R.id.arrow_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteRewardLayout:
                startActivity(new Intent(this, MyInviteRecordMainActivity.class));
                break;
            case R.id.arrow_back:
                finishActivity();
                break;
            default:
                break;
        }
    }
}
